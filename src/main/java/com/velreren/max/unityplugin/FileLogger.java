/*
 * Keeps a plain-text log in the app's private files directory: WriteToFile appends to it,
 * ReadFromFile returns its whole contents, and ClearFile only logs the file's path. I/O errors are
 * logged under TAG and never thrown to the caller.
 */
package com.velreren.max.unityplugin;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileLogger {
    public static final String TAG = "FFmpegUnityBind";
    public static final String FILE_NAME = "ffmpeg_log_to_unity_bind.txt";

    public static void ClearFile(Context context)
    {
        // Only builds the path and logs it; the file is neither created nor emptied here.
        File file = new File(context.getFilesDir(), FILE_NAME);

        Log.d(TAG, "LogFile is created at: " + file.getAbsolutePath());
    }

    //Read text from a file
    public static String ReadFromFile(Context context) {

        // Stays empty when the file does not exist or cannot be read.
        String ret = "";

        try {
            InputStream inputStream = context.openFileInput(FILE_NAME);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    // readLine strips line endings, so each line gets "\n" again, and non-empty
                    // output always ends with a newline.
                    stringBuilder.append(receiveString + "\n");
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e(TAG, "Can not read file: " + e.toString());
        }

        return ret;
    }

    //Write text to a file
    public static void WriteToFile(Context context, String data) {

        OutputStreamWriter outputStreamWriter = null;

        try {
            // MODE_APPEND writes after any existing content, so the file grows with every call.
            outputStreamWriter = new OutputStreamWriter(context.openFileOutput(FILE_NAME,
                    Context.MODE_APPEND));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Log.e(TAG, "File write failed: " + e.toString());
        }
    }

}
