/*
 * Holds the music library and playback state for the player screens in LiveData, and mirrors each
 * change into PlayerPreferences. Three pipelines run on the RxJava io scheduler. loadMusicDirs
 * queries the device's music and publishes it grouped by directory. reloadMusic does the same and
 * also builds the playlist from tracks that meet a minimum length. scanMusic walks directories
 * chosen by the user and parses each file into the playlist. Because results arrive off the main
 * thread, every update uses postValue, and each subscription is registered through addDisposable.
 * The setters post a value first and then save it.
 */
package com.drarivio.pati.ui.unity.muiscplay

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.viewmodel.BaseViewModel
import com.drarivio.pati.model.MusicBean
import com.drarivio.pati.model.MusicDirBean
import app.common.core.ui.unity.music.PlayerPreferences
import common.app.base.util.MusicFileUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.core.Logger

class MusicPlayerModel : BaseViewModel() {

    /**
     * 扫描出来的所有音频文件夹路径集合
     */
    private val musicDirsLiveData = MutableLiveData<List<MusicDirBean>>()

    /**
     * These getters return the mutable LiveData itself, so a value posted through them is not
     * written to PlayerPreferences.
     */
    val musicDirs get() = musicDirsLiveData

    /**
     * 播放列表
     */
    private val musicListLiveData = MutableLiveData<List<MusicBean>>()

    private val playPositionLiveData = MutableLiveData<Int>()

    val playPosition get() = playPositionLiveData

    val musicList get() = musicListLiveData

    private val playModeLiveData = MutableLiveData<Int>()

    val playMode get() = playModeLiveData


    private val playStateLiveData = MutableLiveData<Int>()

    val playState get() = playStateLiveData


    private val musicNameLiveData = MutableLiveData<String>()

    val musicName get() = musicNameLiveData


    private val singerLiveData = MutableLiveData<String>()

    val singer get() = singerLiveData


    /**
     * 加载扫描出来的音频
     */
    private fun loadMusicBeans(
        context: Context,
        loadDuration: Int,
        it: List<String>
    ): List<MusicBean>? {
        // Files for which parseMusicFile gives null are skipped.
        val musicBeanList = mutableListOf<MusicBean>()
        for (musicPath in it) {
            Logger.debug("getAllMusicFile :${musicPath}")
            val musicBean = MusicFileUtils.parseMusicFile(context, musicPath, loadDuration)
            musicBean?.let { data -> musicBeanList.add(data) }
        }
        // Gives null rather than an empty list when no file parsed.
        return if (musicBeanList.isEmpty()) null else musicBeanList
    }

    /**
     * 音频扫描完成后，更新播放列表
     */
    private fun onScanComplete(context: Context, musicBeanList: List<MusicBean>?) {
        // The playlist is saved before it is posted.
        PlayerPreferences.saveMusicList(context, musicBeanList)
        musicList.postValue(musicBeanList)
    }

    /**
     * Only logs the error; the playlist LiveData keeps its previous value.
     */
    private fun onScanError(it: Throwable) {
        Logger.debug("scanMusicFile error")
    }


    /**
     * 扫描所有音频文件
     * @param context
     * @param selectDirs 用户指定的音频文件路径
     * @param loadDuration 音频时长(单位:秒)
     *
     *思路：
     * 1.遍历 selectDirs 获取所有音频路径
     * 2.把音频路径转换成音频列表数据
     * 3.持久化音频列表
     * 4.更新音频列表
     */
    fun scanMusic(context: Context, selectDirs: List<String>, loadDuration: Int = 60) {
        // The scan runs in the background, so the three posts below come from preferences at once
        // and are not delivered after the new playlist.
        scanMusicFiles(context, selectDirs, loadDuration)
        playPosition.postValue(PlayerPreferences.getPlayPosition(context))
        playState.postValue(PlayerPreferences.getPlayState(context))
        playMode.postValue(PlayerPreferences.getPlayMode(context))
    }


    fun setPlayPosition(context: Context, position: Int) {
        // postValue hands the value to the main thread later; if several are posted before
        // delivery, observers see only the last one.
        playPositionLiveData.postValue(position)
        PlayerPreferences.savePlayPosition(context, position)
    }

    fun setPlayMode(context: Context, playMode: Int) {
        playModeLiveData.postValue(playMode)
        PlayerPreferences.savePlayMode(context, playMode)
    }


    fun setPlayState(context: Context, playState: Int) {
        playStateLiveData.postValue(playState)
        PlayerPreferences.savePlayState(context, playState)
    }


    fun setMusicName(context: Context, musicName: String) {
        musicNameLiveData.postValue(musicName)
        PlayerPreferences.saveMusicName(context, musicName)
    }


    fun setSinger(context: Context, singer: String) {
        singerLiveData.postValue(singer)
        PlayerPreferences.saveSinger(context, singer)
    }


    /**
     * 获取音频文件夹列表
     * @param loadDuration 音频时长(单位:秒)
     */
    private fun loadAllMusic(context: Context, loadDuration: Int = 60) {
        // fromCallable defers queryAllMusic to the io scheduler, where the map and subscriber also
        // run.
        addDisposable(
            Observable.fromCallable { MusicFileUtils.queryAllMusic(context) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    // Directories are grouped from the full query result, so they also contain
                    // tracks that are too short for the playlist.
                    val musicDirs = MusicFileUtils.groupByDir(it)
                    PlayerPreferences.saveMusicDirs(context, musicDirs)
                    musicDirsLiveData.postValue(musicDirs)
                    val musicList = mutableListOf<MusicBean>()
                    for (musicBean in it) {
                        // loadDuration is in seconds and is scaled by 1000 to match duration. With
                        // the default 60 the limit is 60000: a track of 59999 is dropped and one
                        // of 60000 is kept.
                        if (loadDuration * 1000 <= musicBean.duration) musicList.add(musicBean)
                    }
                    if (musicList.isEmpty()) null else musicList
                }
                .subscribe({
                    // Runs only when the map succeeded; on an error nothing is saved or posted.
                    PlayerPreferences.saveMusicList(context, it)
                    musicList.postValue(it)
                }, {
                    Logger.debug("loadAllMusic error")
                })
        )
    }


    fun reloadMusic(context: Context, loadDuration: Int = 60) {
        // Loading is asynchronous; the restored position, state and mode below are posted before
        // it finishes.
        loadAllMusic(context, loadDuration)
        playPosition.postValue(PlayerPreferences.getPlayPosition(context))
        playState.postValue(PlayerPreferences.getPlayState(context))
        playMode.postValue(PlayerPreferences.getPlayMode(context))
    }


    /**
     * 读取音频
     */
    fun loadMusicDirs(context: Context) {
        addDisposable(
            Observable.fromCallable {
                MusicFileUtils.queryAllMusic(context)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    // Updates only the directory list; the playlist is left as it is.
                    val musicDirs = MusicFileUtils.groupByDir(it)
                    PlayerPreferences.saveMusicDirs(context, musicDirs)
                    musicDirsLiveData.postValue(musicDirs)
                }, {
                    Logger.debug("loadMusic error")
                })
        )
    }

    /**
     * 扫描所有音频文件
     * @param scanDirs 用户指定的音频文件路径
     * @param loadDuration 音频时长(单位:秒)
     */
    private fun scanMusicFiles(
        context: Context,
        scanDirs: List<String>,
        loadDuration: Int
    ) {
        // collectMusicPaths and loadMusicBeans both run on the io scheduler, off the main thread.
        addDisposable(
            Observable.fromCallable { MusicFileUtils.collectMusicPaths(scanDirs) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    // Turns each path into a MusicBean on the io thread before onScanComplete
                    // receives the list.
                    loadMusicBeans(
                        context,
                        loadDuration,
                        it
                    )
                }
                .subscribe(
                    { onScanComplete(context, it) },
                    { onScanError(it) }
                )
        )
    }

}
