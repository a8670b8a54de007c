/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a WAV file. initAudio must run first to
 * create the AudioRecord and store the path and callback. startRecord then launches a coroutine
 * that writes raw buffers after a 44-byte gap until stopRecord clears the shared volatile flag.
 * The recorder is then released and the header is filled in at offset zero. State codes reach the
 * callback on the main dispatcher.
 */
package com.drarivio.unitylib

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.core.Logger

object AudioManager {

    private const val AUDIO_SAMPLE_RATE = 16000 //语音采样率
    private const val TAG = "AudioManager"
    private var path = ""

    private var callback: MediaRecordCallback? = null

    private var minBufferSize: Int = 0
    private var audioRecord: AudioRecord? = null
    @Volatile
    private var record = true

    @JvmStatic
    fun initAudio(path: String, callback: MediaRecordCallback?) {
        // The platform minimum buffer for this format also sets the size of each chunk read in
        // startRecord.
        minBufferSize = AudioRecord.getMinBufferSize(
                AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        )
        audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC,
                AUDIO_SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize
        )
        AudioManager.path = path
        AudioManager.callback = callback
    }

    @JvmStatic
    fun startRecord() {
        // Set before launching so that a false left by an earlier stopRecord does not end the new
        // loop at once.
        record = true
        GlobalScope.launch {
            // The local copy lets the null check smart-cast; without initAudio the coroutine ends
            // with no callback at all.
            val audioRecord = audioRecord
            if (audioRecord == null) return@launch
            try {
                val file = File(path)
                if (file.exists().not()) {
                    if (file.parentFile.exists().not()) {
                        file.parentFile.mkdirs()
                    }
                    file.createNewFile()
                }
                val recordFile =
                        RandomAccessFile(path, "rw")
                // leave room for the 44-byte WAV header written after recording
                recordFile.seek(44)

                audioRecord.startRecording()
                Logger.error("$TAG STARTED")
                GlobalScope.launch(Dispatchers.Main) {
                    callback?.stateChanged(101)
                }
                val audioData = ByteArray(minBufferSize)

                while (record) {
                    audioRecord.read(audioData, 0, audioData.size)
                    recordFile.write(audioData)
                }
                audioRecord.stop()
                GlobalScope.launch(Dispatchers.Main) {
                    callback?.stateChanged(102)
                }

                release()
                // Data length is the file pointer minus the 44 header bytes; byte rate is 16000
                // samples times 2 bytes times 1 channel, which is 32000.
                writeHeader(recordFile, recordFile.filePointer - 44, AUDIO_SAMPLE_RATE, 1, (AUDIO_SAMPLE_RATE * 2).toInt())

                recordFile.close()

                Logger.error("$TAG SUCCESS")
                GlobalScope.launch(Dispatchers.Main) {
                    callback?.stateChanged(105)
                }
            } catch (e: Exception) {
                // Any exception from file setup, recording or header writing is reported as state
                // 1 on the main dispatcher.
                e.printStackTrace()
                Logger.error("$TAG ERROR")
                GlobalScope.launch(Dispatchers.Main) {
                    callback?.stateChanged(1)
                }
            }
        }

    }

    @JvmStatic
    fun stopRecord() {
        Logger.error("$TAG stopRecord")
        record = false
    }

    @Throws(IOException::class)
    private fun writeHeader(raf: RandomAccessFile, fileLength: Long, samplesPerSecond: Int, numberOfChannels: Int, byteRate: Int) {
        val b = ByteArray(44)
        // The RIFF chunk size counts everything after its own 8 bytes, which is 36 header bytes
        // plus data; for example, 32000 data bytes give 32036.
        val last = fileLength + 36
        b[0] = 'R'.toByte() // RIFF
        b[1] = 'I'.toByte()
        b[2] = 'F'.toByte()
        b[3] = 'F'.toByte()
        // Multi-byte fields are little-endian, lowest byte first, as WAV requires.
        b[4] = (last and 0xff).toByte()
        b[5] = ((last shr 8) and 0xff).toByte()
        b[6] = ((last shr 16) and 0xff).toByte()
        b[7] = ((last shr 24) and 0xff).toByte()
        b[8] = 'W'.toByte() // WAVE
        b[9] = 'A'.toByte()
        b[10] = 'V'.toByte()
        b[11] = 'E'.toByte()
        b[12] = 'f'.toByte() // 'fmt '
        b[13] = 'm'.toByte()
        b[14] = 't'.toByte()
        b[15] = ' '.toByte()
        b[16] = 16 // 4 bytes: size of 'fmt '
        b[17] = 0
        b[18] = 0
        b[19] = 0
        b[20] = 1 // format = 1 for PCM
        b[21] = 0
        b[22] = numberOfChannels.toByte()
        b[23] = 0
        b[24] = (samplesPerSecond and 0xff).toByte()
        b[25] = (samplesPerSecond shr 8 and 0xff).toByte()
        b[26] = (samplesPerSecond shr 16 and 0xff).toByte()
        b[27] = (samplesPerSecond shr 24 and 0xff).toByte()
        b[28] = (byteRate and 0xff).toByte()
        b[29] = (byteRate shr 8 and 0xff).toByte()
        b[30] = (byteRate shr 16 and 0xff).toByte()
        b[31] = (byteRate shr 24 and 0xff).toByte()
        // Bytes per sample frame: one channel times 16 bits divided by 8 gives 2.
        b[32] = (1 * 16 / 8).toByte() // block align
        b[33] = 0
        b[34] = 16 // bits per sample
        b[35] = 0
        b[36] = 'd'.toByte()
        b[37] = 'a'.toByte()
        b[38] = 't'.toByte()
        b[39] = 'a'.toByte()
        b[40] = (fileLength and 0xffL).toByte()
        b[41] = (fileLength shr 8 and 0xffL).toByte()
        b[42] = (fileLength shr 16 and 0xffL).toByte()
        b[43] = (fileLength shr 24 and 0xffL).toByte()
        // Rewinds to fill the 44 bytes that startRecord skipped with its seek.
        raf.seek(0)
        raf.write(b, 0, 44)
    }

    /**
     * Frees the native recorder and clears the field, so startRecord does nothing until initAudio
     * runs again.
     */
    fun release() {
        audioRecord?.release()
        audioRecord = null
    }

}
