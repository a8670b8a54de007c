/*
 * Holds the home screen's state as pairs of a private MutableLiveData and a public read-only
 * LiveData view, and every write in the class goes through postValue so background coroutines can
 * set it. loadLauncherData starts eight repository requests at once in one coroutine, then awaits
 * them in a fixed order and posts each usable result. Each request catches its own exception, logs
 * it and turns it into null, so one failed call does not stop the others. The main-tips result
 * fans out through applyMainTips into many small flags and can trigger getFriendPlay, which chains
 * two requests. The tab and percentage setters build button and badge flags from the tab position
 * that setCurrentPage posts and from AppPreferences.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.drarivio.pati.model.BulletinBoardBean
import com.drarivio.pati.model.FriendPlayBean
import com.drarivio.pati.model.InviterDetail
import com.drarivio.pati.model.InviterRewards
import com.drarivio.pati.model.LiveCardItemBean
import com.drarivio.pati.model.QQGroupBean
import com.drarivio.pati.model.RewardVideoConfig
import com.drarivio.pati.model.SevenDaySignBean
import com.drarivio.pati.model.SignBean
import com.drarivio.pati.model.SysConfig
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.model.UrgeAccount
import com.drarivio.pati.model.UrgeTaskTips
import com.drarivio.pati.model.WalletVideo
import com.drarivio.pati.ui.home.MainPagerAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.core.Logger
import app.common.core.net.api.NetworkException
import com.drarivio.pati.storage.cache.AppPreferences
import app.core.data.source.repository.HomeRepository
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.DateUtils

/**
 * Hilt supplies the repository, and every network call below goes through it; each private mutable
 * field is paired with a public LiveData so only this class (or, for the internal ones, its
 * module) can write the value.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val repository : HomeRepository
) : BaseViewModel() {

    private val _sysConfig = MutableLiveData<SysConfig>()
    val sysConfig: LiveData<SysConfig> = _sysConfig

    private val _mainTips = MutableLiveData<UrgeTaskTips>()
    val mainTips: LiveData<UrgeTaskTips> = _mainTips

    /**
     * Starts with a fixed title; setCurrentPage replaces it with MainPagerAdapter.getTitle for the
     * selected position.
     */
    private val _mHomeTitle = MutableLiveData("奇妙派对")
    val mHomeTitle: LiveData<String> = _mHomeTitle

    private val _mContactsTab = MutableLiveData(false)
    val mContactsTab: LiveData<Boolean> = _mContactsTab

    private val _mInvite = MutableLiveData(false)
    val mInvite: LiveData<Boolean> = _mInvite

    private val _mCreateRoomBtn = MutableLiveData(true)
    val mCreateRoomBtn: LiveData<Boolean> = _mCreateRoomBtn

    private val _mMoneyBtn = MutableLiveData(true)
    val mMoneyBtn: LiveData<Boolean> = _mMoneyBtn

    private val _mPercentageShow = MutableLiveData(false)
    val mPercentageShow: LiveData<Boolean> = _mPercentageShow

    private val _mPercentage = MutableLiveData(0)
    val mPercentage: LiveData<Int> = _mPercentage

    private val _mPercentageTip = MutableLiveData(false)
    val mPercentageTip: LiveData<Boolean> = _mPercentageTip

    private val _mPercentageEnabled = MutableLiveData(false)
    val mPercentageEnabled : LiveData<Boolean> = _mPercentageEnabled


    private val _mContactsWindowBtn = MutableLiveData(false)
    val mContactsWindowBtn: LiveData<Boolean> = _mContactsWindowBtn

    private val _mContactsBtn = MutableLiveData(false)
    val mContactsBtn: LiveData<Boolean> = _mContactsBtn

    /**
     * Internal rather than private, so code in the same module can write the balance; inside this
     * class it is set from UrgeAccount.deposit by both loadLauncherData and loadUrgeAccount.
     */
    internal val _mMoney = MutableLiveData<Int>()
    val mMoney: LiveData<Int> = _mMoney

    private val _mMessageTabPosition = MutableLiveData(0)
    val mMessageTabPosition: LiveData<Int> = _mMessageTabPosition

    /**
     * Home tab index posted by setCurrentPage; setPercentage and setPercentageEnabled read its
     * current value and give tab 1 and tab 2 their own rules.
     */
    private val _homeTabPosition = MutableLiveData(0)
    val mHomeTabPosition: LiveData<Int> = _homeTabPosition

    /**
     * Has no initial value, so observers see nothing until loadLauncherData posts the result of
     * the day count.
     */
    private val _mWishingWellGroup = MutableLiveData<Boolean>()
    val mWishingWellGroup: LiveData<Boolean> = _mWishingWellGroup


    private val _mWish = MutableLiveData(false)
    val mWish: LiveData<Boolean> = _mWish

    private val _mWishAwardToClaim = MutableLiveData(false)
    val mWishAwardToClaim: LiveData<Boolean> = _mWishAwardToClaim

    private val _mNotClaimMissions = MutableLiveData(0)
    val mNotClaimMissions: LiveData<Int> = _mNotClaimMissions

    private val _mFinishedMissions = MutableLiveData(0)
    val mFinishedMissions: LiveData<Int> = _mFinishedMissions

    private val _mFreeLotteryCount = MutableLiveData(0)
    val mFreeLotteryCount: LiveData<Int> = _mFreeLotteryCount

    private val _mYouthMode = MutableLiveData(false)
    val mYouthMode: LiveData<Boolean> = _mYouthMode

    private val _mShowDance = MutableLiveData(false)
    val mShowDance: LiveData<Boolean> = _mShowDance

    private val _mDanceIcon = MutableLiveData("")
    val mDanceIcon: LiveData<String> = _mDanceIcon

    private val _mDanceUrl = MutableLiveData("")
    val mDanceUrl: LiveData<String> = _mDanceUrl

    /**
     * Internal like _mMoney, and written together with it whenever an account arrives.
     */
    internal val _urgeAccount = MutableLiveData<UrgeAccount>()
    val urgeAccount: LiveData<UrgeAccount> = _urgeAccount

    private val _mFriendsSwitchStatus = MutableLiveData<Boolean>()
    val mFriendsSwitchStatus: LiveData<Boolean> = _mFriendsSwitchStatus

    private val _mFriendPlay = MutableLiveData<List<FriendPlayBean>>()
    val mFriendPlay: LiveData<List<FriendPlayBean>> = _mFriendPlay

    /**
     * Becomes true when a sign list arrives with status 3 or when signSuccess is called.
     */
    private val _mSignStatus = MutableLiveData(false)
    val signStatus: LiveData<Boolean> = _mSignStatus

    private val _mBulletinBoard = MutableLiveData<List<BulletinBoardBean>>()
    val mBulletinBoard: LiveData<List<BulletinBoardBean>> = _mBulletinBoard

    private val _mSignBean = MutableLiveData<SignBean>()
    val signBean: LiveData<SignBean> = _mSignBean

    private val _mUpgradeCheckBean = MutableLiveData<UpgradeCheckBean>()
    val upgradeCheckBean: LiveData<UpgradeCheckBean> = _mUpgradeCheckBean

    private val _qqGroupInfo = MutableLiveData<QQGroupBean>()
    val qqGroupInfo: LiveData<QQGroupBean> = _qqGroupInfo

    private val _rewardVideoConfig = MutableLiveData<RewardVideoConfig>()
    val rewardVideoConfig: LiveData<RewardVideoConfig> = _rewardVideoConfig


    private val _banner = MutableLiveData<List<LiveCardItemBean>>()
    val mBanner: LiveData<List<LiveCardItemBean>> = _banner

    private val _walletVideo = MutableLiveData<WalletVideo>()
    val mWalletVideo: LiveData<WalletVideo> = _walletVideo

    /**
     * @desc 加载启动必要的数据
     */
    fun loadLauncherData() {
        // All eight Deferreds exist before the first await, so the requests run concurrently;
        // awaiting them one after another only fixes the order of the posts, and the block ends
        // after the slowest request.
        launchIO {
            val upgradeAsync = getUpgradeCheckAsync(this)
            val urgeTaskTipsAsync = getUrgeTaskTipsAsync(this)
            val bulletinBoardAsync = getBulletinBoardAsync(this)
            val signListAsync = getSignListAsync(this)
            val urgeAccountAsync = getUrgeAccountAsync(this)
            val qqGroupAsync = getQqGroupAsync(this)
            val bannerTaskAsync = getBannerTaskAsync(this)
            val walletVideoAsync = getWalletVideoAsync(this)

            val upgradeCheckBean = upgradeAsync.await()
            if (upgradeCheckBean != null) {
                _mUpgradeCheckBean.postValue(upgradeCheckBean)
            }
            val urgeTipsBean = urgeTaskTipsAsync.await()
            if (urgeTipsBean != null) {
                // If the tips say playing friends are shown, getFriendPlay starts its own
                // coroutine to load them; otherwise _mFriendPlay keeps whatever it held.
                applyMainTips(urgeTipsBean)
                if (urgeTipsBean.showPlayingFriends) {
                    getFriendPlay()
                }
            }
            val urgeAccount1 = urgeAccountAsync.await()
            if (urgeAccount1 != null) {
                // The deposit goes to _mMoney as well as the whole account, so observers of either
                // one see the balance.
                _mMoney.postValue(urgeAccount1.deposit)
                _urgeAccount.postValue(urgeAccount1)
            }
            val bulletinBoard1 = bulletinBoardAsync.await()
            if (bulletinBoard1 != null) {
                _mBulletinBoard.postValue(bulletinBoard1)
            }
            val signListBean = signListAsync.await()
            if (signListBean != null) {
                _mSignBean.postValue(signListBean)
                // Only status 3 turns the sign status on; any other status posts false.
                _mSignStatus.postValue(signListBean.status == 3)
            }
            val qqGroupInfo = qqGroupAsync.await()
            // Unlike the other results, the QQ group reply is a raw JSON string, which Gson maps
            // onto QQGroupBean here before posting.
            _qqGroupInfo.postValue(
                Gson().fromJson(
                    qqGroupInfo,
                    QQGroupBean::class.java
                )
            )

            // This is derived from the stored user's creation time and the current clock, not from
            // any response, so it is posted even when every request failed. The flag is true only
            // while daysBetween returns less than 8.
            _mWishingWellGroup.postValue(DateUtils.daysBetween(UserManager.getSelf().createTime, System.currentTimeMillis()) < 8)

            // Null means the request failed or returned nothing, and in that case the banner keeps
            // its previous list.
            val bannerTask = bannerTaskAsync.await()
            if (bannerTask != null) {
                _banner.postValue(bannerTask)
            }

            val walletVideoData = walletVideoAsync.await()
            if (walletVideoData != null) {
                _walletVideo.postValue(walletVideoData)
            }

        }
    }

    /**
     * Runs on Dispatchers.IO explicitly, while most launcher requests use the caller's dispatcher;
     * any exception is logged and becomes null, so the await in loadLauncherData gets null instead
     * of an exception.
     */
    private fun getBannerTaskAsync(scope: CoroutineScope): Deferred<List<LiveCardItemBean>?> {
        return scope.async(Dispatchers.IO) {
            try {
                val data = repository.getBannerTask()
                Logger.debug("getBannerTaskAsync    size: ${data?.size}")
                data
            } catch (exception: Exception) {
                Logger.error("getBannerTaskAsync：${exception.message}")
                null
            }
        }
    }
    /**
     * @desc 获取派对公示栏信息
     */

    private fun getBulletinBoardAsync(scope: CoroutineScope): Deferred<List<BulletinBoardBean>?> {
        // No dispatcher is given, so this runs in the context of the scope passed in, which is the
        // launchIO coroutine in loadLauncherData.
        return scope.async {
            try {
                repository.getBulletinBoard()
            } catch (exception: Exception) {
                Logger.error("getBulletinBoardAsync：${exception.message}")
                null
            }
        }
    }

    /**
     * @desc 获取邀请详情
     */

    fun getInviteDetail(onSuccess: (inviterDetail: InviterDetail) -> Unit, onError: (ex: Exception) -> Unit) {
        // onSuccess fires only for a non-null detail. A null reply calls neither callback, and any
        // repository exception goes to onError.
        request {
            try {
                val inviteDetail = repository.getInviteDetail()
                if (inviteDetail != null) {
                    onSuccess(inviteDetail)
                }
            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }

    /**
     * Success clears the shared network-not-available flag and any exception sets it, while the
     * id-list request sets it only for a NetworkException.
     */
    private fun getFriendPlayInfoAsync(scope : CoroutineScope, playIds : MutableList<Long>) : Deferred<MutableList<FriendPlayBean>?> {
        return scope.async (Dispatchers.IO) {
            try {
                val data = repository.getFriendPlayInfo(playIds)
                Logger.debug("getFriendPlayInfo    size: ${data?.size}")
                getNetworkNotAvailableData().postValue(false)
                data
            } catch (exception : Exception) {
                getNetworkNotAvailableData().postValue(true)
                Logger.error("getFriendPlayInfo：${exception.message}")
                null
            }
        }
    }

    /**
     * @desc 获取好友派对
     */
    fun getFriendPlay() {
        launchIO {
            // Each stage returns early on null, so a failed id request or a failed info request
            // leaves the previous friend list in place.
            val friendPlayIdListAsync = getFriendPlayIdListAsync(this) ?: return@launchIO
            val playIds = friendPlayIdListAsync.await() ?: return@launchIO
            // An empty id list posts an empty list and skips the second request; for example, zero
            // playing friends gives emptyList and getFriendPlayInfo is never called.
            if (playIds.isEmpty()) {
                _mFriendPlay.postValue(emptyList())
                return@launchIO
            }
            val friendPlayInfoAsync = getFriendPlayInfoAsync(this, playIds)
            val playInfos = friendPlayInfoAsync.await() ?: return@launchIO
            // Both branches post, so a reply that is non-null but empty still clears the displayed
            // friends.
            if (playInfos.isNotEmpty()) {
                _mFriendPlay.postValue(playInfos)
            } else {
                _mFriendPlay.postValue(emptyList())
            }
        }
    }

    /**
     * Only a NetworkException raises the network-not-available flag; any other failure is logged
     * and returns null, and the flag keeps its last value.
     */
    private fun getFriendPlayIdListAsync(scope : CoroutineScope) : Deferred<MutableList<Long>?>? {
        return scope.async(Dispatchers.IO) {
            try {
                val data = repository.getFriendPlay()
                Logger.debug("getFriendPlay    size: ${data?.size}")
                getNetworkNotAvailableData().postValue(false)
                data
            } catch (exception : Exception) {
                if (exception is NetworkException) {
                    getNetworkNotAvailableData().postValue(true)
                }
                Logger.error("getFriendPlay：${exception.message}")
                null
            }
        }
    }

    /**
     * @desc 获取拉取升级信息
     */

    private fun getUpgradeCheckAsync(scope: CoroutineScope): Deferred<UpgradeCheckBean?> {
        return scope.async {
            try {
                repository.getUpgradeCheck()
            } catch (exception: Exception) {
                Logger.error("getUpgradeCheck：${exception.message}")
                null
            }
        }
    }

    /**
     * The result is both posted and returned. A failure is logged and returns null without
     * posting, so callers never see the exception.
     */
    suspend fun getUpgradeCheckInfo() : UpgradeCheckBean? {
        return try {
            val checkInfo = repository.getUpgradeCheck()
            _mUpgradeCheckBean.postValue(checkInfo)
            checkInfo
        } catch (exception: Exception) {
            Logger.error("getUpgradeCheckInfo：${exception.message}")
            null
        }
    }

    /**
     * Cold flow: the request runs only when the flow is collected, once per collection, and unlike
     * getUpgradeCheckInfo any exception reaches the collector.
     */
    fun getUpgradeCheckBeanFlow(): Flow<UpgradeCheckBean> = flow {
        val checkInfo = repository.getUpgradeCheck()
        _mUpgradeCheckBean.postValue(checkInfo)
        emit(checkInfo)
    }

    private fun getUrgeTaskTipsAsync(scope: CoroutineScope): Deferred<UrgeTaskTips?> {
        return scope.async {
            try {
                repository.getMainTips()
            } catch (exception: Exception) {
                Logger.error("getSysConfigAsync：${exception.message}")
                null
            }
        }
    }

    private fun getUrgeAccountAsync(scope: CoroutineScope): Deferred<UrgeAccount?> {
        return scope.async {
            try {
                repository.getUrgeAccount()
            } catch (exception: Exception) {
                Logger.error("getUrgeAccountAsync：${exception.message}")
                null
            }
        }
    }

    /**
     * Returns the repository's string unparsed; loadLauncherData does the Gson parsing.
     */
    private fun getQqGroupAsync(scope: CoroutineScope): Deferred<String?> {
        return scope.async {
            try {
                repository.getQqGroup()
            } catch (exception: Exception) {
                Logger.error("getVideoTabStatusAsync：${exception.message}")
                null
            }
        }
    }

    private fun getWalletVideoAsync(scope: CoroutineScope): Deferred<WalletVideo?> {
        return scope.async {
            try {
                repository.getWalletVideo()
            } catch (exception: Exception) {
                Logger.error("getWalletVideoAsync：${exception.message}")
                null
            }
        }
    }

    /**
     * @desc 派对活动奖励信息
     */

    fun getTaskClaim(
        type: String = "INVITE",
        extParams: String = "",
        onSuccess: (InviterRewards) -> Unit,
        onError: (ex: Exception) -> Unit) {
        // The callbacks go straight to the repository, which decides when each one fires; type
        // defaults to INVITE and extParams to empty.
        request {
            repository.getTaskClaim(type, extParams, onSuccess, onError)
        }
    }


    /**
     * @desc 完成签到任务
     */

    fun signSuccess() {
        // Sets the signed state locally without touching _mSignBean or making a request.
        _mSignStatus.postValue(true)
    }

    /** Loads the sign list on its own (the launcher data may not have brought it yet). */
    suspend fun getGeneralWelfareSign() {
        // A thrown exception and a null reply both end in the early return, so in either case
        // neither the bean nor the status is posted.
        val signListBean = try {
            repository.getSignList()
        } catch (exception: Exception) {
            Logger.error("getGeneralWelfareSign：${exception.message}")
            null
        } ?: return
        _mSignBean.postValue(signListBean)
        _mSignStatus.postValue(signListBean.status == 3)
    }

    private fun getSignListAsync(scope: CoroutineScope): Deferred<SignBean?> {
        return scope.async {
            try {
                repository.getSignList()
            } catch (exception: Exception) {
                Logger.error("loadSignListAsync：${exception.message}")
                null
            }
        }
    }

    /**
     * @desc 获取sysConfig
     */

    suspend fun loadSysConfig() : SysConfig? {
        // Unlike the other loaders this does not catch, so a repository exception reaches the
        // caller and nothing is stored or posted. On success the config is saved to AppPreferences
        // before it is posted.
        val sysConfig = repository.getSysConfigNew()
        AppPreferences.putSysConfig(sysConfig)
        _sysConfig.postValue(sysConfig)
        return sysConfig
    }

    /**
     * Spreads one UrgeTaskTips over many separate LiveData fields. The whole object also goes to
     * _mainTips, which setCurrentPage reads later to decide the invite flag.
     */
    internal fun applyMainTips(tips: UrgeTaskTips) {
        _mainTips.postValue(tips)
        Logger.tag("text_tg_dev").debug("loadLauncherData  _mainTips: $tips")
        _mInvite.postValue(tips.hasInvite)
        _mNotClaimMissions.postValue(tips.notClaimMissions)
        _mFinishedMissions.postValue(tips.finishedMissions)
        _mWish.postValue(tips.hasWish)
        _mWishAwardToClaim.postValue(tips.hasWishAwardToClaim)
        _mYouthMode.postValue(tips.openYouthMode)
        _mFriendsSwitchStatus.postValue(tips.showPlayingFriends)
        _mFreeLotteryCount.postValue(tips.freeDrawLotteryCount)
        _mDanceIcon.postValue(tips.danceIcon)
        _mDanceUrl.postValue(tips.danceUrl)
        _mShowDance.postValue(tips.showDance)
    }

    /**
     * @desc 加载 MainTips


     */
    fun loadMainTips() {
        request {
            // Only the first callback does any work; the two empty lambdas ignore the repository's
            // other outcomes.
            repository.getMainTips({ applyMainTips(it) }, {}, {})
        }
    }

    /**
     * @desc  设置当前 page

     */
    fun setCurrentPage(position: Int) {
        // Example: position 3 turns on the contacts tab and both contacts buttons and hides
        // create-room, while position 0 shows create-room. On every tab change the money button is
        // shown and the percentage view is hidden.
        _homeTabPosition.postValue(position)
        _mHomeTitle.postValue(MainPagerAdapter.getTitle(position))
        _mContactsTab.postValue(position == 3)
        _mCreateRoomBtn.postValue(position == 0)
        _mContactsBtn.postValue(position == 3)
        _mContactsWindowBtn.postValue(position == 3)
        _mMoneyBtn.postValue(true)
        _mPercentageShow.postValue(false)
        request {
            _mPercentageTip.postValue(false)
            // mainTips.value is the last tips delivered to the main thread. Before any tips arrive
            // it is null and invite is turned off; otherwise invite shows only on tab 0 when
            // hasInvite is true.
            val tipBean = mainTips.value
            if (tipBean == null) {
                _mInvite.postValue(false)
            } else{
                _mInvite.postValue(tipBean.hasInvite && position == 0)
            }
        }
    }

    /**
     * @desc  消息列表 tab position

     */
    fun setMessageTab(position: Int) {
        _mMessageTabPosition.postValue(position)
    }

    /**
     * @desc  设置完善资料的 percentage

     */
    fun setPercentage(percentage: Int) {
        // The tip shows only while the percentage view is shown and either the tab is 1 with the
        // new percentage at least 100 or the nudge preference set, or the tab is 2 with the match
        // preference set. Example: on tab 1 with the view shown, 100 gives true; on tab 0 it is
        // always false.
        _mPercentageTip.postValue(
            _mPercentageShow.value!! && ((_homeTabPosition.value == 1 && (percentage >= 100 || AppPreferences.showNudgeTabRed))
                    || (_homeTabPosition.value == 2 && AppPreferences.showMatchTabRed))
        )
        _mPercentage.postValue(percentage)
    }

    /**
     * @desc  设置完善资料的 percentage 是否可点击

     */
    fun setPercentageEnabled(percentageEnabled: Boolean) {
        // Enabled only on tab 2, with percentageEnabled true and a stored percentage of at least
        // 100. The view shows on tab 1 always and on tab 2 only when percentageEnabled is true, so
        // tab 2, true and 80 give shown but not enabled.
        _mPercentageEnabled.postValue(percentageEnabled && (_mPercentage.value!! >= 100) && _homeTabPosition.value == 2)
        _mPercentageShow.postValue(_homeTabPosition.value == 1 || (_homeTabPosition.value == 2 && percentageEnabled))
        // Same tip rule as setPercentage, but with the stored percentage. The
        // _mPercentageShow.value read here does not yet include the post on the line above,
        // because postValue applies its value later on the main thread.
        _mPercentageTip.postValue(_mPercentageShow.value!! && ((_homeTabPosition.value == 1 && (mPercentage.value!! >= 100 || AppPreferences.showNudgeTabRed)) || (_homeTabPosition.value == 2 && AppPreferences.showMatchTabRed)))
    }

    /**
     * 敏感词校验
     */

    fun sensitiveWordCheck(text: String, onSuccess: (text : String) -> Unit,
                           onError: (ex : Exception) -> Unit) {
        request {
            repository.sensitiveWordCheck(text, { onSuccess(it) }, { onError(it) })
        }
    }

    /**
     * 执行任务
     */

    fun doTaskV1(type: String = "SEVEN_DAY_LOGIN",
                 extra: String = "",
    ) {
        // This overload reports to no caller: a failure is logged with the task type only and
        // otherwise ignored.
        request {
            try {
                repository.doTaskV1(type, extra)
            } catch (e: Exception) {
                Logger.error("doTaskV1 failure : $type")
            }
        }
    }

    fun doTaskV1(type: String = "SEVEN_DAY_LOGIN",
                 extra: String = "",
                 onSuccess: (sevenDaySignBean : SevenDaySignBean) -> Unit,
                 onError: (ex : Exception) -> Unit)
    {
        // Callback overload; the repository decides whether onSuccess gets a SevenDaySignBean or
        // onError gets the exception.
        request {
            repository.doTaskV1(type, extra, onSuccess, onError)
        }
    }

    /**
     * On success the config is posted and returned; a failure is logged and returns null without
     * posting.
     */
    suspend fun getRewardVideoConfig(): RewardVideoConfig? {
        return try {
            val videoConfig = repository.getRewardVideoConfig()
            _rewardVideoConfig.postValue(videoConfig)
            videoConfig
        } catch (exception: Exception) {
            Logger.error("getVideoTabStatusAsync：${exception.message}")
            null
        }
    }

    /**
     * @desc 加载账户信息
     */
    fun loadUrgeAccount()  {
        request {
            // A null account is skipped, and the error callback is empty, so a failed request
            // leaves both the balance and the account unchanged.
            repository.getUrgeAccount({ account ->
                account?.let {
                    _mMoney.postValue(it.deposit)
                    _urgeAccount.postValue(it)
                }
            }, {})
        }
    }
}
