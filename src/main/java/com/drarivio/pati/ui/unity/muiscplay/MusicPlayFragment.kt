/*
 * Shows a list of music tracks, plays, pauses and resumes them through InvokeUnityUtils audio
 * mixing, and mirrors the player state held in MusicPlayerModel. initBinding sets things up in a
 * fixed order: it starts loading the track list from the navigation arguments, registers a local
 * broadcast receiver, restores saved state from PlayerPreferences, builds the RecyclerView and
 * click handlers, and then observes the view model. User actions and broadcasts call the view
 * model setters. The LiveData observers then copy values back into playState, playMode and
 * currentPosition, and the click handlers and the receiver read those fields. The receiver handles
 * "next_music", which advances according to the play mode, and "hide_music_pop".
 */
package com.drarivio.pati.ui.unity.muiscplay

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar

import androidx.fragment.app.createViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.FragmentMusicPlayBinding
import com.drarivio.pati.extensions.addTopSpacing
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.MusicBean
import com.drarivio.unitylib.utils.InvokeUnityUtils

import com.drarivio.pati.common.music.player.MusicPlayerController
import app.common.core.ui.unity.music.PlayerPreferences
import app.common.core.ui.unity.music.ScanSettingDirections
import lib.common.view.ext.dpToPx

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Implements View.OnClickListener so that every clickable view in the layout goes through one
 * onClick, which tells the views apart by identity.
 */
class MusicPlayFragment :
    BaseStatsFragment<FragmentMusicPlayBinding>(),
    View.OnClickListener {
    companion object {
        const val TAG = "MusicPlayFragment"
    }

    /**
     * The view model is scoped to this fragment's own viewModelStore and is reached through the
     * viewModel delegate.
     */
    private val viewModelLazy = createViewModelLazy(MusicPlayerModel::class, { this.viewModelStore })
    /**
     * Arguments are read lazily on first access, and a fragment with no arguments bundle throws
     * IllegalStateException at that point.
     */
    private val navArgsLazy: Lazy<MusicPlayFragmentArgs> = NavArgsLazy(MusicPlayFragmentArgs::class) { this.arguments ?: throw IllegalStateException("Fragment " + this + " has null arguments") }
    private var adapter: MusicPlayRvAdapter? = null
    private var musicList: List<MusicBean>? = null
    /**
     * Stays null until registerMusicReceiver runs, so the item click listener also treats a
     * non-null value as a sign that setup has finished.
     */
    private var broadcastManager: LocalBroadcastManager? = null
    private var scanPaths: List<String>? = null
    // 1 = single track loop, 2 = list loop
    private var playMode: Int = 2
    // 0 = nothing playing, 1 = playing, 2 = paused
    private var playState: Int = 0
    /**
     * -1 means no track is selected yet; the click listener and the receiver both compare against
     * it.
     */
    private var currentPosition = -1
    private var currentName: String? = null
    private var currentSinger: String? = null
    private var coverAnimator: ObjectAnimator? = null
    /**
     * Tapping the current row resumes mixing and marks the state as playing. Tapping another row
     * stops the current mix, moves the highlight and starts the new track.
     */
    private val itemClickListener = object : ItemClickListener<MusicBean> {
        override fun onItemClick(view: View, position: Int, musicBean: MusicBean) {
            if (currentPosition == position) {
                if (broadcastManager != null) {
                    InvokeUnityUtils.resumeAudioMixing()
                    viewModel.setPlayState(view.context, 1)
                }
            } else {
                if (broadcastManager != null) {
                    InvokeUnityUtils.stopAudioMixing()
                }
                adapter?.updatePlayingPosition(currentPosition, position)
                playMusic(view.context, position, musicBean)
            }
        }
    }

    private val musicReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.action) {
                "next_music" -> {
                    adapter?.getMusicList()?.let { musicBeans ->
                        // 列表循环
                        if (playMode != 1) {
                            // Post-increment: lastPos keeps the old index. With 3 tracks at index
                            // 2, lastPos is 2, currentPosition becomes 3 and wraps to 0.
                            val lastPos = currentPosition++
                            if (currentPosition >= musicBeans.size) {
                                currentPosition = 0
                            }
                            adapter?.updatePlayingPosition(lastPos, currentPosition)
                            (binding.musicPlayRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(currentPosition, 0)
                            viewModel.setPlayPosition(ctx, currentPosition)
                        }
                        // In single-loop mode the index is left alone, so the same track restarts;
                        // -1 (nothing chosen yet) is raised to 0 so the first track plays.
                        if (currentPosition < 0) currentPosition = 0

                        playMusic(ctx, currentPosition, musicBeans[currentPosition])
                    }
                }
                "hide_music_pop" -> {
                    binding.musicVoiceControlCl.visibility = View.INVISIBLE
                }
            }
        }
    }

    private val viewModel: MusicPlayerModel by viewModelLazy

    private fun updatePlayModeButton(playMode: Int) {
        // The selected look means list loop (mode 2); single loop shows the button unselected.
        binding.musicPlayMode.isSelected = (playMode == 2)
    }

    /**
     * Maps a state code to the play button and to the rotating cover animator; only state 0
     * disables the play button.
     */
    private fun updatePlayState(playState: Int) {
        when (playState) {
            0 -> {
                binding.musicPlayIv.isEnabled = false
                binding.musicPlayMode.isSelected = true
                coverAnimator?.apply {
                    if (isStarted || !isRunning) cancel()
                }
            }
            // The first time, the animator is started; after that it is resumed, so the cover
            // keeps the angle it stopped at.
            1 -> {
                binding.playMusicHintTv.visibility = View.INVISIBLE
                binding.musicPlayIv.isEnabled = true
                binding.musicPlayIv.isSelected = true
                coverAnimator?.let {
                    if (!it.isStarted) {
                        it.start()
                    } else {
                        it.resume()
                    }
                }
            }
            2 -> {
                binding.musicPlayIv.isEnabled = true
                binding.musicPlayIv.isSelected = false
                // Pausing rather than cancelling keeps the cover's current rotation for the next
                // resume.
                coverAnimator?.pause()
            }
            else -> {
                Timber.d("what are you 弄啥嘞")
            }
        }
    }

    /**
     * The receiver registered here is removed again in onDestroyView.
     */
    private fun registerMusicReceiver(parent: View) {
        broadcastManager = LocalBroadcastManager.getInstance(parent.context)
        val intentFilter = IntentFilter().apply {
            addAction("hide_music_pop")
            addAction("next_music")
        }
        broadcastManager?.registerReceiver(musicReceiver, intentFilter)
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; a
     * fragment that is not attached skips this.
     */
    private fun observeViewModel() {
        if (context == null) return
        with(viewModel) {
            musicList.observe(viewLifecycleOwner) { onMusicListChanged(it) }
            playPosition.observe(viewLifecycleOwner) { onPositionChanged(it) }
            playState.observe(viewLifecycleOwner) { onPlayStateChanged(it) }
            playMode.observe(viewLifecycleOwner) { onPlayModeChanged(it) }
            musicName.observe(viewLifecycleOwner) { onMusicNameChanged(it) }
            singer.observe(viewLifecycleOwner) { onSingerChanged(it) }
        }
    }

    /**
     * Assumes the LiveData never emits null; a null value throws NullPointerException here, and
     * the same holds for the mode and position handlers.
     */
    private fun onPlayStateChanged(state: Int?) {
        playState = state!!
        updatePlayState(playState)
    }

    private fun onPlayModeChanged(mode: Int?) {
        playMode = mode!!
        updatePlayModeButton(playMode)
    }

    private fun onMusicNameChanged(name: String?) {
        binding.currentMusicNameTv.text = name
    }

    private fun onSingerChanged(singer: String?) {
        binding.currentMusicSingerTv.text = singer
    }

    /**
     * While the adapter exists, a null list throws at setData. An empty list shows the scan panel
     * so the user can start a scan.
     */
    private fun onMusicListChanged(musicBeans: List<MusicBean>?) {
        Timber.d("musicBeans : $musicBeans")
        musicList = musicBeans
        adapter?.setData(musicBeans!!)
        if (musicBeans.isNullOrEmpty()) {
            binding.musicPlayScanCl.visibility = View.VISIBLE
        } else {
            binding.musicPlayScanCl.visibility = View.INVISIBLE
        }
    }

    private fun onPositionChanged(pos: Int?) {
        currentPosition = pos!!
    }

    /**
     * Must run before initViews, because the adapter is built from the musicList and
     * currentPosition restored here.
     */
    private fun initPlayerState(ctx: Context) {
        binding.playMusicHintTv.visibility = View.VISIBLE
        // One full turn every 3000 ms, repeated forever; the linear interpolator keeps the speed
        // constant across each loop seam.
        coverAnimator = ObjectAnimator.ofFloat(binding.musicCoverIv, "rotation", 360f)
        coverAnimator?.duration = 3000L
        coverAnimator?.repeatCount = ValueAnimator.INFINITE
        coverAnimator?.interpolator = LinearInterpolator()

        musicList = PlayerPreferences.getMusicBeans(ctx)
        currentPosition = PlayerPreferences.getPlayPosition(ctx)
        playState = PlayerPreferences.getPlayState(ctx)
        playMode = PlayerPreferences.getPlayMode(ctx)
        currentName = PlayerPreferences.getMusicName(ctx)
        currentSinger = PlayerPreferences.getSinger(ctx)

        binding.musicVoiceControlCl.visibility = View.INVISIBLE

        // The volume panel opens at once only when no saved list exists; otherwise it starts
        // hidden.
        if (musicList == null) {
            binding.musicVoiceControlCl.visibility = View.VISIBLE
        } else {
            binding.musicVoiceControlCl.visibility = View.INVISIBLE
        }

        updatePlayModeButton(playMode)
        updatePlayState(playState)

        // A saved name or a saved singer is enough to hide the "play a track" hint.
        if (!currentName.isNullOrEmpty()) {
            binding.playMusicHintTv.visibility = View.INVISIBLE
        } else if (!currentSinger.isNullOrEmpty()) {
            binding.playMusicHintTv.visibility = View.INVISIBLE
        }

        currentName?.let {
            binding.currentMusicNameTv.text = it
        }
        currentSinger?.let {
            binding.currentMusicSingerTv.text = it
        }
    }

    private fun initViews(parent: View) {
        adapter = MusicPlayRvAdapter(musicList, currentPosition, itemClickListener)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        // Turning off motion splitting lets only one row take a touch at a time.
        binding.musicPlayRv.isMotionEventSplittingEnabled = false
        binding.musicPlayRv.clipToPadding = false
        // A top gap of 20 dp; with clipToPadding false, rows still scroll through the padded area.
        binding.musicPlayRv.addTopSpacing(parent.context.dpToPx(20f))

        (binding.musicPlayRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.musicPlayRv.layoutManager = layoutManager
        binding.musicPlayRv.adapter = adapter

        binding.musicPlaySecondCl.setOnClickListener(this)
        binding.musicViewClose.setOnClickListener(this)
        binding.scanSetting.setOnClickListener(this)
        binding.musicPlayIv.setOnClickListener(this)
        binding.musicPlayMode.setOnClickListener(this)
        binding.musicVoiceIv.setOnClickListener(this)
        binding.musicVoiceControlCl.setOnClickListener(this)
        binding.musicVoiceControlLl.setOnClickListener(this)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                bar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Every change, including the ones set by code at startup and in
                // toggleVoiceControl, applies the volume and saves it.
                adjustVolume(progress)
                PlayerPreferences.saveVolume(
                    parent.context,
                    progress
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.seekBar.progress = PlayerPreferences.getSavedVolume(parent.context)
        // Applies the volume once more in case setting progress left the value unchanged and the
        // listener did not fire.
        adjustVolume(binding.seekBar.progress)
    }

    /**
     * Observable.just evaluates getNavArgs on the calling thread, so a missing-arguments error is
     * thrown here instead of reaching onLoadError. Only handleLoadedArgs runs on an io thread, and
     * the subscription is handed to addDisposable.
     */
    private fun loadMusicList(ctx: Context) {
        addDisposable(
            Observable.just(getNavArgs())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { args -> handleLoadedArgs(ctx, args) }
                ) { error -> onLoadError(error) },
        )
    }

    /**
     * Only arrival from "MusicScanFragment" starts a scan. searchAll reloads everything with
     * filterTime. Otherwise the directories come from the JSON string argument, then from the
     * saved scan paths, and if those are null it falls back to a full reload. Any other scene does
     * nothing. With no scene at all, the saved list is used and a reload happens only if that list
     * is empty.
     */
    private fun handleLoadedArgs(ctx: Context, args: MusicPlayFragmentArgs) {
        args.fromScene?.let { scene ->
            when (scene) {
                "MusicScanFragment" -> {
                    if (args.searchAll) {
                        viewModel.reloadMusic(ctx, args.filterTime)
                    } else {
                        args.musicDirData?.let { dirStr ->
                            scanPaths = Gson().fromJson<List<String>>(dirStr, object : TypeToken<List<String?>?>() {}.type)
                        }
                        if (scanPaths.isNullOrEmpty()) {
                            // An empty saved list is not null, so scanMusic still runs, with no
                            // paths.
                            scanPaths = PlayerPreferences.getSavedScanPaths(ctx)
                        }
                        scanPaths?.let { paths ->
                            viewModel.scanMusic(ctx, paths, args.filterTime)
                        } ?: viewModel.reloadMusic(ctx, args.filterTime)
                    }
                }
                else -> {}
            }
        } ?: run {
            musicList = PlayerPreferences.getMusicBeans(ctx)
            if (musicList.isNullOrEmpty()) {
                viewModel.reloadMusic(ctx)
            }
        }
    }

    private fun onLoadError(e: Throwable) {
        Timber.d("loadData error")
    }

    /**
     * Starts mixing the file at the track's path, then sends position, mode, playing state, name
     * and singer to the view model; its observers then update the UI.
     */
    private fun playMusic(ctx: Context, position: Int, musicBean: MusicBean) {
        val musicPath = musicBean.path
        InvokeUnityUtils.startAudioMixing(musicPath)
        viewModel.setPlayPosition(ctx, position)
        viewModel.setPlayMode(ctx, playMode)
        viewModel.setPlayState(ctx, 1)
        viewModel.setMusicName(ctx, musicBean.songName)
        viewModel.setSinger(ctx, musicBean.singer)
    }

    private fun adjustVolume(volume: Int) {
        InvokeUnityUtils.adjustAudioMixingVolume(volume)
    }

    /**
     * Opening the panel reloads the saved volume into the seek bar, which also runs the seek bar
     * listener.
     */
    private fun toggleVoiceControl() {
        if (binding.musicVoiceControlCl.visibility == View.VISIBLE) {
            binding.musicVoiceControlCl.visibility = View.INVISIBLE
        } else {
            binding.musicVoiceControlCl.visibility = View.VISIBLE

            binding.seekBar.progress = PlayerPreferences.getSavedVolume(
                binding.musicVoiceControlCl.context
            )
        }
    }

    private fun showToast(text: String?) {
        binding.toastTv.text = text
        binding.toastTv.visibility = View.VISIBLE
        // The toast text hides itself after 300 ms through a post on the view.
        binding.toastTv.postDelayed(
            { hideToast() },
            300
        )
    }

    private fun hideToast() {
        binding.toastTv.visibility = View.INVISIBLE
    }

    fun getNavArgs(): MusicPlayFragmentArgs {
        return navArgsLazy.value
    }

    /**
     * Observers are attached last; LiveData gives them its latest value when they attach, so a
     * list that loaded early still reaches the adapter.
     */
    override fun FragmentMusicPlayBinding.initBinding(savedInstanceState: Bundle?) {
        PlayerPreferences.setLaunchFlag(1)
        loadMusicList(root.context)
        registerMusicReceiver(root)
        initPlayerState(root.context)
        initViews(root)
        observeViewModel()
    }

    override fun onClick(v: View) {
        if (v == binding.musicPlaySecondCl) {
        } else if (v == binding.musicViewClose) {
            MusicPlayerController.instance.close()
        } else if (v == binding.scanSetting) {
            findNavController()?.navigate(ScanSettingDirections.actionScanSetting())
        } else if (v == binding.musicPlayIv) {
            // The play button switches between 2 (paused) and 1 (playing); state 0, when nothing
            // has played yet, only logs.
            when (playState) {
                2 -> {
                    viewModel.setPlayState(v.context, 1)
                    InvokeUnityUtils.resumeAudioMixing()
                }
                1 -> {
                    viewModel.setPlayState(v.context, 2)
                    InvokeUnityUtils.pauseAudioMixing()
                }
                else -> {
                    Timber.d("what are you 弄啥嘞")
                }
            }
        } else if (v == binding.musicPlayMode) {
            // Switches between 1 and 2; the toast names the mode being switched to.
            val mode = if (playMode == 1) {
                showToast("列表循环")
                2
            } else {
                showToast("单曲循环")
                1
            }
            viewModel.setPlayMode(v.context, mode)
        } else if (v == binding.musicVoiceIv) {
            toggleVoiceControl()
        } else if (v == binding.musicVoiceControlCl) {
            // Tapping the dimmed container outside the panel closes it.
            binding.musicVoiceControlCl.visibility = View.INVISIBLE
        } else if (v == binding.musicVoiceControlLl) {
            // Giving the inner layout a listener makes it take taps inside the panel, so they do
            // not reach the outer container and close it.
            Timber.d("这里不想处理任何事情，不要问不要说")
        }
    }

    /**
     * The receiver is registered again on each view creation, so it is removed here. Otherwise it
     * would touch binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is cancelled and dropped so the next view creation builds a new one for the
        // new cover view.
        coverAnimator?.apply {
            cancel()
        }
        coverAnimator = null
        broadcastManager?.unregisterReceiver(musicReceiver)
    }

    override fun onPause() {
        super.onPause()
        Timber.tag(TAG).d("：onPause")
        // Hides the volume panel so it is closed when the fragment comes back.
        binding.musicVoiceControlCl.visibility = View.INVISIBLE
    }

    /**
     * Left empty because all setup happens in initBinding.
     */
    override fun initData() {}
}
