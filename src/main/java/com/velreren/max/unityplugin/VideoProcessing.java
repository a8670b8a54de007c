/*
 * Loads the FFmpeg binary and runs FFmpeg commands through the FFmpeg wrapper library. Every
 * event, whatever its kind, goes to the caller through CallbackNotifier.onEnd. Begin loads the
 * binary that Process then executes. Process appends each callback's message to the FileLogger
 * file through AppendMSG and passes on the whole file, so each notification carries every message
 * written so far.
 */
package com.velreren.max.unityplugin;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

/*
    This class is used to get FFmpeg object.
    Implementation of execution and callbacks is presented below.
*/
public class VideoProcessing {

    public void Begin(final Context context, final CallbackNotifier notifier) { // get an instance of FFmpeg and load its binary
        // Entry is reported before loading, so the caller gets a message even if loading throws.
        notifier.onEnd("FFmpeg LOG: Beging func is entered. Context: " + context.getPackageName());

        FFmpeg ffmpeg = FFmpeg.getInstance(context);

        try {
            // Only start and finish are reported; this handler overrides no success or failure
            // callback.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onStart() {
                    notifier.onEnd("FFmpeg LOG: Begin func onStart");
                }
                @Override
                public void onFinish() {
                    notifier.onEnd("FFmpeg LOG: Begin onFinish");
                }
            });
        } catch (Exception e) {
            // Any exception from loadBinary is reported with this fixed text, without the
            // exception's details.
            notifier.onEnd("FFmpeg EXCEPTION: Most probably is not supported by device.");
        }
    }

    public void Process(final Context context, String[] cmd, final CallbackNotifier notifier) {
        notifier.onEnd("FFmpeg LOG: Process func is entered. Context: " + context.getPackageName());

        FFmpeg ffmpeg = FFmpeg.getInstance(context);

        try {
            ffmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {
                @Override public void onStart() {
                    // ClearFile only logs the path, so text from earlier runs stays in the file
                    // and appears in every later notification.
                    FileLogger.ClearFile(context);
                    notifier.onEnd("FFmpeg COMMAND: onStart" + AppendMSG(context, "\nStarted\n"));
                    }
                @Override public void onFailure(String message) {
                    notifier.onEnd("FFmpeg COMMAND: onFailure: " + AppendMSG(context, message+"\nFailure. Search details above.\n"));
                    }
                @Override public void onSuccess(String message) {
                    notifier.onEnd("FFmpeg COMMAND: onSuccess: " + AppendMSG(context, message+"\nSuccess!\n"));
                    }
                @Override public void onProgress(String message) {
                    notifier.onEnd("FFmpeg COMMAND: onProgress: " + AppendMSG(context, message+"\n"));
                }
                @Override public void onFinish() {
                    notifier.onEnd("FFmpeg COMMAND: onFinish" + AppendMSG(context, "\nFinished\n"));
                    }
            });
        } catch (Exception e) {
            // An exception thrown by execute is appended to the log and reported together with the
            // accumulated contents.
            notifier.onEnd("FFmpeg EXCEPTION: " + AppendMSG(context, "\nError:\n" + e.toString()));
        }
    }

    /**
     * Appends msg to the log file and returns the entire file, so both the returned text and the
     * time to read it grow with each call.
     */
    public String AppendMSG(final Context context, final String msg){
        FileLogger.WriteToFile(context, msg);
        return FileLogger.ReadFromFile(context);
    }
}
