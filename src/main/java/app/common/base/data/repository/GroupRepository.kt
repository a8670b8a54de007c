/*
 * Topic group calls, mostly suspend functions that return the answer's data or throw ApiException.
 * Only the group feed also has a result-object form, getFeedGroup, which catches any failure into
 * PatiResult. It also has a callback form, loadFeedGroup, which unpacks that result.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.model.GroupMember
import com.drarivio.pati.model.PatiResult

/** Topic groups: their info, the feed of groups to join, members, joining, quitting and editing. */
class GroupRepository {

    private val service get() = ApiClient.coroutineService

    suspend fun getChatGroupInfo(groupId: Long): ChatGroupBean? = fetch { service.getGroupInfo(groupId) }

    suspend fun fetchGroups(groupIds: List<Long>): List<ChatGroupBean>? = fetch { service.getGroupInfoByArr(groupIds) }

    suspend fun groupExpose(groupIds: List<Long>) = fetch { service.groupExpose(groupIds) }

    suspend fun joinGroupById(groupId: Long): ChatGroupBean? = fetch { service.joinGroupById(groupId) }

    /** One page of the group feed. */
    suspend fun getFeedGroup(): PatiResult<List<ChatGroupBean>?> = try {
        // Success may hold null data; only a thrown exception, including ApiException for a
        // non-200 code, becomes Error.
        PatiResult.Success(fetch { service.getFeedGroup() })
    } catch (e: Exception) {
        PatiResult.Error(e)
    }

    /**
     * The when covers both outcomes, so exactly one callback runs per request.
     */
    suspend fun loadFeedGroup(onSuccess: (List<ChatGroupBean>?) -> Unit, onError: (Exception) -> Unit) =
        when (val result = getFeedGroup()) {
            is PatiResult.Success -> onSuccess(result.data)
            is PatiResult.Error -> onError(result.exception)
        }

    suspend fun getGroupMemberInfo(groupId: Long, page: Int, size: Int): List<GroupMember>? =
        fetch { service.getGroupMember(groupId, page, size) }

    suspend fun quitGroup(groupId: Long): Any? = fetch { service.quitGroup(groupId) }

    /**
     * The answer's data is dropped, so callers learn only whether the call returned or threw.
     */
    suspend fun editGroupName(groupId: Long, name: String) {
        fetch { service.editGroupName(groupId, name) }
    }

    suspend fun removeGroupMember(groupId: Long, memberIds: List<Long>, addBlackList: Boolean) {
        fetch { service.removeGroupMember(groupId, memberIds, addBlackList) }
    }
}
