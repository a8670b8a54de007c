/*
 * Plays frame-by-frame animations described by XML resources whose item elements name a raw image
 * and a duration. loadAndStartAnimation decodes every frame up front into an AnimationDrawable and
 * steps through it. startResourceAnimation first reads each frame's raw bytes, then decodes only
 * the current and next frame as it plays, releasing the previous bitmap. Both paths advance by
 * posting delayed callbacks on a Handler and stop as soon as the ImageView shows a different
 * drawable. After the last frame, bitmaps are recycled and onComplete runs, but only when
 * onComplete is non-null.
 */
package com.drarivio.pati.view;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParserException;

public class FrameAnimationDrawable {

    public interface OnDrawableLoadedListener{
        void onDrawableLoaded(List<AnimationFrame> frameList);
    }

    /**
     * data holds the undecoded image bytes, and drawable holds the decoded bitmap while the frame
     * is current or next; loaded records whether decoding or the previous frame's delay finished
     * first.
     */
    public static class AnimationFrame{
        public int duration;
        public Drawable drawable;
        public byte[] data;
        public boolean loaded = false;
    }

    /**
     * The duration argument is the frame length for items without a duration attribute. Call this
     * on a thread with a Looper, because playDrawableFrame creates Handlers bound to the calling
     * thread.
     */
    public static void loadAndStartAnimation(int id, ImageView imageView, Runnable onLoad, Runnable onComplete, int duration) throws IOException, XmlPullParserException {
        AnimationDrawable animation = new AnimationDrawable();
        XmlResourceParser parser = imageView.getContext().getResources().getXml(id);
        Drawable drawable;
        int eventType = parser.getEventType();
        while (eventType != XmlResourceParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlResourceParser.START_DOCUMENT:
                case XmlResourceParser.END_TAG:
                    break;
                case XmlResourceParser.START_TAG:
                    if ("item".equals(parser.getName())) {
                        drawable = null;
                        // the last parsed duration carries over to following items
                        for (int i=0; i<parser.getAttributeCount(); i++) {
                            if ("drawable".equals(parser.getAttributeName(i))){
                                String value = parser.getAttributeValue(i);
                                // A compiled resource reference reads as "@" followed by the
                                // decimal id, so "@123" yields id 123.
                                int resId = Integer.parseInt(value.substring(1));
                                byte[] data = IOUtils.toByteArray(imageView.getContext().getResources().openRawResource(resId));
                                drawable = new BitmapDrawable(imageView.getContext().getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
                            }else if("duration".equals(parser.getAttributeName(i))){
                                // 66 is used when the attribute is present but not an integer.
                                duration = parser.getAttributeIntValue(i, 66);
                            }
                        }
                        animation.addFrame(drawable, duration);
                    }
                    break;
            }
            eventType = parser.next();
        }

        if (onLoad!=null)
            onLoad.run();
        // onLoad runs only after every frame is decoded, right before the first frame is shown.
        playDrawableFrame(animation, imageView, onComplete, 0);
    }

    private static void playDrawableFrame(AnimationDrawable drawable, ImageView view, Runnable onComplete, int i){
        Drawable d = drawable.getFrame(i);
        view.setImageDrawable(d);

        // new Handler() binds to the current thread's Looper, so every later step of this chain
        // runs on that thread.
        Handler handler = new Handler();
        handler.postDelayed(()->{
            // If the view's drawable has been replaced, the chain stops here and onComplete never
            // runs.
            if (view.getDrawable()==d){
                if (i+1<drawable.getNumberOfFrames()){
                    playDrawableFrame(drawable, view, onComplete, i+1);
                }else{
                    if (onComplete!=null){
                        // Each frame's bitmap is recycled and its drawable callback cleared before
                        // completion is reported.
                        for (int j=0; j<drawable.getNumberOfFrames(); j++){
                            Drawable d1 = drawable.getFrame(j);
                            if (d1 instanceof BitmapDrawable){
                                BitmapDrawable bitmapDrawable = (BitmapDrawable)d1;
                                bitmapDrawable.getBitmap().recycle();
                            }
                            d1.setCallback(null);
                        }
                        onComplete.run();
                    }
                }
            }
        }, drawable.getDuration(i));
    }

    public static void startResourceAnimation(int id, ImageView imageView, Runnable onLoad, Runnable onComplete){
        // onLoad runs on the main looper once the frame list is built, before any frame is
        // decoded.
        loadFramesAsync(id, imageView.getContext(), list -> {
            if (onLoad!=null)
                onLoad.run();
            startFrameList(list, imageView, onComplete);
        });
    }

    private static void startFrameList(List<AnimationFrame> list, ImageView view, Runnable onComplete){
        playFrameAt(list, view, onComplete, 0);
    }

    private static void playFrameAt(List<AnimationFrame> list, ImageView view, Runnable onComplete, int i){
        AnimationFrame frame = list.get(i);
        // Frame 0 has no earlier step to decode it, so it is decoded here. Each later frame was
        // decoded during the previous step, whose bitmap is now released and whose frame is reset
        // to unloaded.
        if (i==0){
            byte[] data = frame.data;
            frame.drawable = new BitmapDrawable(view.getContext().getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
        }else{
            AnimationFrame frame1 = list.get(i-1);
            BitmapDrawable drawable = (BitmapDrawable)frame1.drawable;
            drawable.getBitmap().recycle();
            frame1.drawable = null;
            frame1.loaded = false;
        }
        view.setImageDrawable(frame.drawable);

        Handler handler = new Handler();
        handler.postDelayed(()->{
            if (view.getDrawable()==frame.drawable){
                if (i+1<list.size()){
                    AnimationFrame frame1 = list.get(i+1);
                    // the next frame plays once both its delay has passed and its bitmap is decoded
                    if (frame1.loaded){
                        playFrameAt(list, view, onComplete, i+1);
                    }else{
                        frame1.loaded = true;
                    }
                }else{
                    if (onComplete!=null){
                        // Recycles every bitmap still held by a frame and clears the view before
                        // onComplete runs; without onComplete nothing is released.
                        for (int j=0; j<list.size(); j++){
                            AnimationFrame frame1 = list.get(j);
                            if (frame1.drawable instanceof BitmapDrawable){
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) frame1.drawable;

                                bitmapDrawable.getBitmap().recycle();
                            }
                        }
                        view.setImageDrawable(null);
                        onComplete.run();
                    }
                }
            }
        }, frame.duration);
        // Thread.run executes this body on the calling thread, so frame i+1 is decoded before this
        // method returns. Because loaded is still false, the body only marks the frame ready, and
        // the delayed callback above then advances.
        if (i+1<list.size()){
            new Thread(()->{
                AnimationFrame frame1 = list.get(i+1);
                byte[] data = frame1.data;
                frame1.drawable = new BitmapDrawable(view.getContext().getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
                if (frame1.loaded){
                    playFrameAt(list, view, onComplete, i+1);
                }else{
                    frame1.loaded = true;
                }
            }).run();
        }
    }

    private static void loadFramesAsync(int id, Context context, OnDrawableLoadedListener onDrawableLoadedListener){
        loadFrameList(id, context, onDrawableLoadedListener);
    }

    private static void loadFrameList(final int id, final Context context, final OnDrawableLoadedListener onDrawableLoadedListener){
        // Thread.run executes this body on the calling thread, so the XML is parsed and every raw
        // resource is read before loadFrameList returns; only the listener call is deferred, to
        // the main looper.
        new Thread(()->{
            ArrayList<AnimationFrame> list = new ArrayList<>();
            XmlResourceParser parser = context.getResources().getXml(id);
            try {
                for (int eventType = parser.getEventType(); eventType != XmlResourceParser.END_DOCUMENT; eventType = parser.next()){
                    switch (eventType){
                        case XmlResourceParser.START_DOCUMENT:
                            break;
                        case XmlResourceParser.START_TAG:
                            if("item".equals(parser.getName())){
                                byte[] data = null;
                                // 1000 ms is the length for an item without a usable duration;
                                // unlike loadAndStartAnimation, durations do not carry over
                                // between items.
                                int duration = 1000;
                                for (int i=0; i<parser.getAttributeCount(); i++){
                                    if ("drawable".equals(parser.getAttributeName(i))){
                                        String value = parser.getAttributeValue(i);
                                        int resId = Integer.parseInt(value.substring(1));
                                        data = IOUtils.toByteArray(context.getResources().openRawResource(resId));
                                    }else if ("duration".equals(parser.getAttributeName(i))){
                                        duration = parser.getAttributeIntValue(i, 1000);
                                    }
                                }
                                AnimationFrame animationFrame = new AnimationFrame();
                                animationFrame.data = data;
                                animationFrame.duration = duration;
                                list.add(animationFrame);
                            }
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                // After a parse or read error, the frames collected so far are still delivered to
                // the listener.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Handler mHandler = new Handler(context.getMainLooper());
            mHandler.post(()->{
                if (onDrawableLoadedListener!=null)
                    onDrawableLoadedListener.onDrawableLoaded(list);
            });
        }).run();
    }

}
