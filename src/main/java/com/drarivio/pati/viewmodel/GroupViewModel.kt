/*
 * Holds the screen state for chat groups: the details of one group, a paged feed of groups to
 * join, and a paged member list, each published through LiveData. Reads and writes go through the
 * GroupRepository on background work started by the base class helpers (request, requestIo,
 * requestIoCoroutine). Every group or member that comes back is also written to the shared caches,
 * and members go to the local database too. The first read of feedChatGroup starts the first feed
 * load, and loadMoreFeedGroup relies on hasMore, emptyPageCount and feedGroups set by that load.
 * Likewise, loadMoreGroupMemberInfo continues from the page that getGroupMemberInfo reset.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.data.local.db.AppDatabase
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.model.GroupMember
import com.drarivio.pati.model.PatiResult
import com.drarivio.pati.model.UserSimpleInfo
import com.drarivio.pati.model.manager.GroupInfoManager
import com.drarivio.pati.model.manager.UserSimpleInfoManager
import app.common.base.data.repository.GroupRepository
import app.common.core.net.api.NetworkException
import logging.core.Logger

class GroupViewModel(private val repository: GroupRepository) : BaseViewModel() {

    companion object {
        private const val TAG = "GroupViewModel"
        private const val PAGE_SIZE = 10
    }
    /**
     * The last group info fetched without error, so a failed reload posts this older value again
     * instead of clearing the screen.
     */
    private var currentChatGroup: ChatGroupBean? = null
    /**
     * Gate for loadMoreFeedGroup; only a non-empty first page turns it on.
     */
    private var hasMore = false


    /**
     * Creating the LiveData also starts the first load, so the feed is fetched when it is first
     * read, not when the ViewModel is built.
     */
    private val feedChatGroupLazy = lazy {
        MutableLiveData<List<ChatGroupBean>?>().also {
            Logger.debug("loadFeedGroup lazy: $it")
            loadFeedGroup()
        }
    }

    /**
     * Every group fetched so far, joined ones included; it is used both to drop repeated ids and
     * to decide whether the list is close enough to its end to load more.
     */
    private val feedGroups=ArrayList<ChatGroupBean>()
    /**
     * Members gathered across all loaded pages; this same list instance is what gets posted.
     */
    private val memberList = ArrayList<GroupMember>()
    private val memberListData=MutableLiveData<List<GroupMember>>()
    val memberListLiveData:LiveData<List<GroupMember>> = memberListData
    private val chatGroupData = MutableLiveData<ChatGroupBean?>()
    private val chatGroupLiveData: LiveData<ChatGroupBean?> = chatGroupData

    /**
     * Pages start at 1; memberList.size compared with memberPage * memberPageSize tells whether
     * the last page came back full.
     */
    private var memberPage=1
    private var memberPageSize=50
    private var feedPageSize=20
    val chatGroupInfoLiveData:LiveData<ChatGroupBean?>
        get()=chatGroupLiveData

    val feedChatGroup: MutableLiveData<List<ChatGroupBean>?>
        get() = feedChatGroupLazy.value

    /**
     * Posts even after a failure, so observers always get an update, which may be the previous
     * group or null if none was ever loaded.
     */
    suspend fun loadChatGroupInfo(groupId: Long){
        try {
                currentChatGroup = repository.getChatGroupInfo(groupId)

                currentChatGroup?.let {
                    GroupInfoManager.saveGroupToCache(it)
                }
        } catch (e: Exception) {
            // keep the last known group info
        }
        chatGroupData.postValue(currentChatGroup)
    }

    /**
     * Returns null both when the group is missing and when the call throws, so callers cannot tell
     * the two apart.
     */
    suspend fun getChatGroupInfo(groupId: Long):ChatGroupBean?{
        try {
            val chatGroupInfo = repository.getChatGroupInfo(groupId)
            if (chatGroupInfo != null) {
                GroupInfoManager.saveGroupToCache(chatGroupInfo)
            }
            return chatGroupInfo
        } catch (e: Exception) {
            return null
        }
    }

    fun groupExpose(groupIds: List<Long>){
        request(){
            try {
                repository.groupExpose(groupIds)
            }catch (e: Exception) {
                Logger.debug("chatGroupExpose error : ${e.message}")
            }
        }
    }
    fun joinGroupById(groupId: Long,
                      onSuccess: ((ChatGroupBean?) -> Unit),
                      onError: ((Exception) -> Unit)){
        // onSuccess runs before the joined group is cached, so the callback may not find it in
        // GroupInfoManager yet.
        request(){
            try {
                val joinChatRoomInfo = repository.joinGroupById(groupId)
                onSuccess(joinChatRoomInfo)
                joinChatRoomInfo?.let {
                    GroupInfoManager.saveGroupToCache(it)
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
    fun loadFeedGroup() {
        Logger.debug("loadFeedGroup")
        // Resets paging so loadMoreFeedGroup stays blocked until this load reports a non-empty
        // page.
        hasMore = false
        emptyPageCount = 0
        request {
            repository.loadFeedGroup({ chatRoomList ->
                if (chatRoomList != null) {
                    if (chatRoomList.isEmpty()) {
                        // empty page, no more
                        feedChatGroup.postValue(null)
                        hasMore = false
                    } else {
                        GroupInfoManager.saveGroupToCache(chatRoomList)
                        feedGroups.clear()
                        feedGroups.addAll(chatRoomList)
                        // The first page shows only groups not yet joined, while feedGroups keeps
                        // them all for id checks.
                        feedChatGroup.postValue(chatRoomList.filter { !it.joined })
                        hasMore = true
                    }
                }
                // A null list changes neither the feed nor hasMore, but it still clears the
                // network-unavailable flag.
                getNetworkNotAvailableData().postValue(false)
            }, { error ->
                if (error is NetworkException) {
                    getNetworkNotAvailableData().postValue(true)
                }
                Logger.debug("loadFeedGroup error: $error")
                feedChatGroup.postValue(null)
                hasMore = false
            })
        }
    }

    private var emptyPageCount = 0
    fun loadMoreFeedGroup(currentLastPosition: Int, onComplete: () -> Unit) {
        Logger.debug("loadMoreFeedGroup")
        requestIo {
            try {
                // Fetches only when fewer than PAGE_SIZE groups remain past the visible position.
                // For example, with 25 groups held and position 18, 7 < 10 so it loads; with 40
                // held, 22 remain and nothing is fetched.
                if (feedGroups.size - currentLastPosition < PAGE_SIZE && hasMore) {
                    val result = repository.getFeedGroup()
                    if (result is PatiResult.Success) {
                        val chatRoomList = result.data
                        if (chatRoomList.isNullOrEmpty()) {
                            hasMore = false
                        } else {
                            val idList = mutableListOf<Long>()
                            feedGroups?.forEach {
                                idList.add(it.id)
                            }
                            // Keeps only ids not already held, so pages that repeat earlier groups
                            // add nothing.
                            val noForceTopicList = chatRoomList.filter {
                                !idList.contains(it.id)
                            }
                            if (noForceTopicList.isNullOrEmpty()) {
                                emptyPageCount++
                            } else {
                                emptyPageCount = 0
                                GroupInfoManager.saveGroupToCache(noForceTopicList)
                                feedGroups?.addAll(noForceTopicList)
                                // Posts a fresh copy of feedGroups, joined groups included, so
                                // observers never share the list that is still being appended to.
                                feedChatGroup.postValue(mutableListOf<ChatGroupBean>().apply {
                                    addAll(feedGroups!!)
                                })
                            }

                            // try empty for next time to avoid too much page or no more page
                            hasMore = emptyPageCount < PAGE_SIZE
                        }
                    } else {
                        Logger.tag("text_tg_dev").debug((result as? PatiResult.Error)?.exception.toString())
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger.tag("text_tg_dev").debug("loadMoreChatRoomList error: $e")
            }
            // Runs whether the fetch was skipped, failed or succeeded, so the caller can always
            // end its loading indicator.
            onComplete.invoke()
        }
    }

    fun loadMoreGroupMemberInfo(groupId: Long) {
        // A short page means there is no more data. For example, 50 members on page 1 is not below
        // 50, so page 2 is requested; 37 members returns at once.
        if(memberList.size<memberPage*memberPageSize){
            return
        }
        requestIo{
            var groupMemberInfoList: List<GroupMember>? =null
            try {
                // The page number goes up before the call, so the request asks for the following
                // page.
                memberPage++
                groupMemberInfoList=repository.getGroupMemberInfo(groupId,memberPage,memberPageSize)
            }catch (e:Exception){
                // the current member list is posted unchanged
            }

            if (groupMemberInfoList != null) {
                memberList.addAll(groupMemberInfoList)
                saveMembers(groupMemberInfoList)
            }
            // Posted even if nothing was added, so observers get a reply to each load-more
            // attempt.
            memberListData.postValue(memberList)
        }
    }
    fun getGroupMemberInfo(groupId: Long) {
        // Starts again from the first page; the list is only replaced when the result is non-null.
        memberPage=1
        requestIoCoroutine {
            try {
                val groupMemberInfoList: List<GroupMember>? = repository.getGroupMemberInfo(
                    groupId,
                    memberPage,
                    memberPageSize
                )
                if (groupMemberInfoList != null) {
                    memberList.clear()
                    memberList.addAll(groupMemberInfoList)
                    saveMembers(groupMemberInfoList)
                    memberListData.postValue(memberList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies each member into a UserSimpleInfo with a fixed false flag and an empty last field,
     * then writes the batch to the memory cache and then to the database.
     */
    private suspend fun saveMembers(groupMemberInfoList: List<GroupMember>){
        val simpleInfoList = mutableListOf<UserSimpleInfo>()
        for (groupMember in groupMemberInfoList) {
            simpleInfoList.add(
                UserSimpleInfo(
                    groupMember.uid,
                    groupMember.name,
                    groupMember.icon,
                    groupMember.bg,
                    groupMember.age,
                    groupMember.gender,
                    false,
                    groupMember.newly,
                    ""
                )
            )
        }

        UserSimpleInfoManager.saveUserToCache(simpleInfoList)
        AppDatabase.getDatabase().getUserSimpleInfoDao().insertAllByCoroutine(simpleInfoList)
    }
    /**
     * The callbacks run inside request; any exception from the repository goes to onError instead
     * of reaching the caller.
     */
    fun quitGroup(groupId:Long,onSuccess:((Any?)->Unit),onError:((Exception)->Unit)){
        request {
            try {
                val data = repository.quitGroup(groupId)
                onSuccess(data)
            } catch (e: Exception) {
                Logger.debug("quitGroup error : ${e.message}")
                onError(e)
            }
        }
    }
    fun editGroupName(groupId:Long,groupName:String,onSuccess:((Unit)->Unit),onError:((Exception)->Unit)){
        request {
            try {
                val data = repository.editGroupName(groupId, groupName)
                onSuccess(data)
            } catch (e: Exception) {
                Logger.debug("quitGroup error : ${e.message}")
                onError(e)
            }
        }
    }

    fun removeGroupMember(groupId:Long,memberIds:List<Long>,addBlackList: Boolean=false,
                          onSuccess:((Unit)->Unit),onError:((Exception)->Unit)){
        request {
            try {
                val data = repository.removeGroupMember(groupId, memberIds,addBlackList)
                onSuccess(data)
            } catch (e: Exception) {
                Logger.debug("quitGroup error : ${e.message}")
                onError(e)
            }
        }
    }

    /**
     * Removes members from the local list only, matching by equality, and leaves memberPage
     * unchanged. Later size checks in loadMoreGroupMemberInfo therefore see a shorter list.
     */
    fun removeLocalGroupMember(groupMembers:List<GroupMember>){
        memberList.removeAll(groupMembers)
        memberListData.postValue(memberList)
    }

}
