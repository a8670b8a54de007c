/*
 * Finds music two ways: queryAllMusic reads the media store, while collectMusicPaths walks chosen
 * folders by extension (duplicates from overlapping folders removed) and parseMusicFile turns each
 * path into a MusicBean. groupByDir sorts either list into folders. Missing files and unreadable
 * tags give null rather than an exception.
 */
package common.app.base.util

import android.content.Context
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import com.drarivio.pati.model.MusicBean
import com.drarivio.pati.model.MusicDirBean
import java.io.File
import java.util.Locale

/** Finds the device's music: from the media store, or by walking the folders that the user picked. */
object MusicFileUtils {

    /**
     * Compared after lowercasing, so "Song.MP3" counts as mp3.
     */
    private val MUSIC_EXTENSIONS = setOf("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr", "wma", "ape")

    /** Every audio file of the media store that is music, with its length in ms. */
    fun queryAllMusic(context: Context): List<MusicBean> {
        val list = mutableListOf<MusicBean>()
        // The cursor is read by position below, so these columns must keep this order: 0 id, 1
        // title, 2 path, 3 duration, 4 artist, 5 album id.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID
        )
        // A null cursor skips the loop and yields an empty list; use closes the cursor either way.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER
        )?.use { c ->
            while (c.moveToNext()) {
                // Rows without a path are skipped; a missing title falls back to the file name,
                // e.g. "/sdcard/Music/a.mp3" gives "a".
                val path = c.getString(2) ?: continue
                list.add(
                    MusicBean(
                        id = c.getLong(0),
                        songName = c.getString(1) ?: File(path).nameWithoutExtension,
                        path = path,
                        duration = c.getInt(3),
                        singer = c.getString(4) ?: "",
                        albumId = c.getLong(5)
                    )
                )
            }
        }
        return list
    }

    /** The songs grouped by the folder that holds them, in the order the folders first appear. */
    fun groupByDir(list: List<MusicBean>): List<MusicDirBean> =
        list.groupBy { File(it.path).parent ?: "" }.map { (dir, songs) ->
            val folder = File(dir)
            // Example: "/sdcard/Music/Pop/a.mp3" lands in "/sdcard/Music/Pop", named "Pop" with
            // parent name "Music"; a path with no folder groups under "".
            MusicDirBean(folder.name, folder.parentFile?.name ?: "", dir, songs.toMutableList())
        }

    /** The paths of the music files in [dirs] and their sub-folders. */
    fun collectMusicPaths(dirs: List<String>): List<String> =
        dirs.flatMap { dir ->
            File(dir).walkTopDown()
                .filter { it.isFile && it.extension.lowercase(Locale.ROOT) in MUSIC_EXTENSIONS }
                .map { it.absolutePath }
                .toList()
        }.distinct()

    /**
     * Reads the tags of the music file at [path]; null when it can't be read or lasts less than
     * [minSeconds] seconds.
     */
    fun parseMusicFile(context: Context, path: String, minSeconds: Int): MusicBean? {
        val file = File(path)
        if (!file.isFile) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // A missing or non-numeric duration counts as 0 ms, which fails the check below
            // whenever minSeconds is above 0.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
            // Compared in ms: minSeconds 30 rejects a 29,500 ms file; returning here still runs
            // finally, so the retriever is released.
            if (duration < minSeconds * 1000) return null
            val id = mediaStoreId(context, path)
            // albumId is -1 because file tags carry no media-store album.
            MusicBean(
                id = id,
                songName = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: file.nameWithoutExtension,
                path = path,
                duration = duration,
                singer = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: "",
                albumId = -1
            )
        } catch (e: Exception) {
            null
        } finally {
            // release may itself throw; runCatching keeps that from replacing the result.
            runCatching { retriever.release() }
        }
    }

    /** The file's id in the media store, or -1 when the store doesn't know it. */
    private fun mediaStoreId(context: Context, path: String): Long =
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media._ID),
            MediaStore.Audio.Media.DATA + "=?", arrayOf(path), null
        )?.use { c -> if (c.moveToFirst()) c.getLong(0) else -1L } ?: -1L
}
