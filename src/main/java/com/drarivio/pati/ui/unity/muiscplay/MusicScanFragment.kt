/*
 * Lets the user pick which music folders to scan, then opens a music pop-up screen with that
 * choice. The folder list is first read from PlayerPreferences on a background thread; if that
 * list is empty, the view model loads folders instead and delivers them through LiveData. Either
 * way every folder starts selected, and the list goes to MusicScanRvAdapter. Row clicks and
 * checkbox changes from the adapter add or remove paths in selectedPaths. The scan button saves
 * the selection and passes it on as JSON; the back button and a local "hide_music_pop" broadcast
 * both hide the pop-up through the same navigation action.
 */
package com.drarivio.pati.ui.unity.muiscplay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.shared.core.ui.player.pop.MusicPopDirections
import app.common.core.ui.unity.music.PlayerPreferences
import com.drarivio.pati.util.ToastUtils
import lib.common.view.ext.dpToPx
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.FragmentMusicScanBinding
import com.drarivio.pati.extensions.addTopSpacing
import com.drarivio.pati.interf.CheckedChangedListener
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.MusicDirBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.core.Logger

class MusicScanFragment : BaseStatsFragment<FragmentMusicScanBinding>(), View.OnClickListener {
    private val viewModel: MusicPlayerModel by viewModels()
    val args: MusicScanFragmentArgs by navArgs()
    private var adapter: MusicScanRvAdapter? = null
    private var musicDirs: List<MusicDirBean>? = null
    /**
     * LinkedHashSet drops duplicate paths and keeps insertion order, so the saved list and the
     * JSON follow the order in which folders were added.
     */
    private val selectedPaths: MutableSet<String> = LinkedHashSet()

    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * A click anywhere on the row flips the row's checkbox itself, then copies the new state into
     * selectedPaths.
     */
    private val itemClickListener: ItemClickListener<MusicDirBean> = object : ItemClickListener<MusicDirBean> {
        override fun onItemClick(view: View, position: Int, data: MusicDirBean) {
            val scanCb: CheckBox = view.findViewById(R.id.item_scan_cb)
            scanCb.isChecked = !scanCb.isChecked()
            if (scanCb.isChecked()) {
                selectedPaths.add(data.path)
            } else {
                selectedPaths.remove(data.path)
            }
        }
    }
    /**
     * Handles taps on the checkbox itself, which the item layout passes in through data binding,
     * so selectedPaths matches what the box shows.
     */
    private val checkedListener: CheckedChangedListener<MusicDirBean> =
        object : CheckedChangedListener<MusicDirBean> {
            override fun onCheckedChanged(
                buttonView: CompoundButton,
                isChecked: Boolean,
                data: MusicDirBean
            ) {
                if (isChecked) {
                    selectedPaths.add(data.path)
                } else {
                    selectedPaths.remove(data.path)
                }
            }
        }
    
    /**
     * Any "hide_music_pop" intent sent through LocalBroadcastManager closes the pop-up, the same
     * way the back button does.
     */
    private val scanBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "hide_music_pop") {
                findNavController()?.navigate(MusicPopDirections.actionHide())
            }
        }
    }

    /**
     * The manager is kept in a field so that onDestroyView can unregister the same receiver;
     * initBinding calls this each time the view is created.
     */
    private fun registerScanReceiver(
        view: View
    ) {
        localBroadcastManager = LocalBroadcastManager.getInstance(view.context)
        val dynamicIntentFilter = IntentFilter()
        dynamicIntentFilter.addAction("hide_music_pop")
        localBroadcastManager?.registerReceiver(scanBroadcastReceiver, dynamicIntentFilter)
    }

    /**
     * Unregistering here pairs with the registration in initBinding, so a broadcast sent after the
     * view is gone never reaches a fragment that has no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //移除音乐扫描界面广播
        localBroadcastManager?.unregisterReceiver(scanBroadcastReceiver)
    }

    override fun FragmentMusicScanBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        PlayerPreferences.setScanMode(2)
        
        val context = binding.root.context
        
        // The load is asynchronous, so its result arrives after the adapter below has been
        // created.
        loadMusicDirs(context)
        
        // Used only when the stored list was empty. Like the stored path, it selects every folder
        // and drops any earlier selection.
        viewModel.musicDirs.observe(viewLifecycleOwner) {
            it?.let {
                musicDirs = it
                selectedPaths.clear()
                it.forEach { m -> selectedPaths.add(m.path) }
                adapter?.setData(it)
            }
        }
        
        // musicDirs is normally still null here, so the adapter starts empty and the first setData
        // becomes a range insert.
        adapter = MusicScanRvAdapter(musicDirs, itemClickListener, checkedListener)

        val manager = LinearLayoutManager(this@MusicScanFragment.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Disabling split touches stops two rows from being toggled by separate fingers at the
        // same moment.
        binding.musicDirRv.setMotionEventSplittingEnabled(false)
        binding.musicDirRv.clipToPadding = false
        binding.musicDirRv.addTopSpacing(binding.root.context.dpToPx(20F))
        (binding.musicDirRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        binding.musicDirRv.setLayoutManager(manager)
        binding.musicDirRv.setAdapter(adapter)

        binding.musicScanSecondCl.setOnClickListener(this@MusicScanFragment)
        binding.scanBackTv.setOnClickListener(this@MusicScanFragment)
        binding.musicDirScanTv.setOnClickListener(this@MusicScanFragment)
        registerScanReceiver(binding.root)
    }

    override fun initListeners() {}

    //加载选择歌曲文件夹信息
    private fun loadMusicDirs(context: Context) {
        // Preferences are read on the io scheduler, and the result is handled on the main thread
        // because it touches the adapter. If the read fails, the error is only logged and the list
        // stays empty.
        addDisposable(
            Observable.fromCallable { PlayerPreferences.getMusicDirs(context) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A stored list that is not empty is used directly; an empty one hands
                        // loading over to the view model's LiveData observer.
                        if (it.isNotEmpty()) {
                            musicDirs = it
                            selectedPaths.clear()
                            it.forEach { m -> selectedPaths.add(m.path) }
                            adapter?.setData(it)
                        } else {
                            viewModel.loadMusicDirs(context)
                        }

                    },
                    { Logger.debug("initData error") }
                ))
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.scanBackTv -> {
                findNavController().navigate(MusicPopDirections.actionHide())
            }
            binding.musicDirScanTv -> {
                //如果没有选中则提示
                if (selectedPaths.isEmpty()) {
                    // An empty selection stops here: nothing is saved and there is no navigation.
                    ToastUtils.show(msg = "请先选择需要扫描的文件夹")
                    return
                }
                // 保存本次选择的文件夹
                val selectedList = selectedPaths.toList()
                // prepareScan runs before the selection is saved. If the fragment has no context,
                // both calls are skipped, but navigation below still happens.
                context?.let { ctx ->
                    PlayerPreferences.prepareScan(ctx)
                    PlayerPreferences.saveSelectedDirs(ctx, selectedList)
                }
                
                // The checkbox chooses between 60 and 0 for the autoStartScan argument.
                val autoStartScan = if (binding.musicScanCb.isChecked) 60 else 0
                // Gson writes the set as a JSON array of path strings, for example ["/a","/b"].
                val musicDirData = Gson().toJson(selectedPaths)
                // This is true only when every loaded folder is selected: 3 of 3 gives true, 2 of
                // 3 gives false.
                val maxCount = selectedPaths.size == musicDirs!!.size
                findNavController().navigate(MusicPopDirections.actionShow(TAG,musicDirData,autoStartScan,maxCount))
            }
        }
    }

    companion object {
        private const val TAG = "MusicScanFragment"
    }
}
