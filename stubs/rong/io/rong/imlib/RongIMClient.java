// A small stand-in for the RongIM SDK (io.rong.*), which can't be had here: an in-memory IM client.
// It connects with the signed-in token, keeps each user's conversations (per type + target id) with
// their history, unread counts and mute status, sends (a private message also lands in the
// target user's store), joins and quits chat rooms, and hands incoming messages to the listener
// set with setOnReceiveMessageListener. Message types travel through their @MessageTag: what
// arrives is decoded from its bytes by the type registered under its tag. The stand-in's own side
// delivers an incoming message with receiveMessage(...). Callbacks run on the main thread.
// A token reads "<userId>:<anything>" (or is the user id itself); an empty token is refused.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1), RC_NET_UNAVAILABLE(30002), PARAMETER_ERROR(33003), NOT_IN_CHATROOM(23406);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public void onDatabaseOpened(DatabaseOpenStatus status) {}
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of this batch follow. */
        boolean onReceived(Message message, int left);
    }

    /** One user's conversations, as the server and the local database hold them. */
    private static final class Store {
        final Map<String, Conversation> conversations = new HashMap<>();
        final Map<String, List<Message>> history = new HashMap<>();
        final Map<String, Conversation.ConversationNotificationStatus> statuses = new HashMap<>();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final int CHATROOM_KEPT = 50;
    private static OnReceiveMessageListener receiveListener;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(CommandMessage.class);
        registerMessageType(GroupNotificationMessage.class);
        registerMessageType(RichContentMessage.class);
    }

    /**
     * Everything here lives in memory and is gone when the process ends; the real client keeps its
     * messages in a local database on the device.
     */
    private final Map<String, Store> stores = new HashMap<>();
    private final Map<String, List<Message>> chatRoomMessages = new HashMap<>();
    private final Set<String> joinedRooms = new HashSet<>();
    private String currentUserId;
    private int nextMessageId = 1;

    private RongIMClient() {}

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Makes a message type known by its @MessageTag, so that messages of that tag decode to it. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type + " has no @MessageTag");
        synchronized (TYPES) {
            TYPES.put(tag.value(), type);
        }
    }

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        // The user id is read out of the token here, and any non-empty token connects; the real
        // client sends the token to the RongCloud server, which rejects a bad one and names the
        // user.
        int colon = token.indexOf(':');
        String userId = colon > 0 ? token.substring(0, colon) : token;
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
            INSTANCE.joinedRooms.clear();
        }
        post(() -> {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
        });
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Push delivery is not modelled here, so disconnect and logout do the same thing; in the real
     * SDK, push notifications still arrive after disconnect but stop after logout.
     */
    public synchronized void disconnect() {
        currentUserId = null;
        joinedRooms.clear();
    }

    public void logout() {
        disconnect();
    }

    // ---- sending

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * pushContent and pushData are ignored here, while the real SDK uses them for the push
     * notification an offline receiver sees; nothing goes over the network, so the outcome is
     * decided at once and a private message is copied straight into the target user's in-memory
     * store.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        ErrorCode error;
        synchronized (this) {
            MessageContent content = message.getContent();
            MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
            message.setMessageId(nextMessageId++);
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            message.setObjectName(tag == null ? null : tag.value());
            message.setSentStatus(Message.SentStatus.SENDING);
            boolean chatRoom = message.getConversationType() == Conversation.ConversationType.CHATROOM;
            if (currentUserId == null) error = ErrorCode.RC_NET_UNAVAILABLE;
            else if (tag == null || message.getTargetId() == null) error = ErrorCode.PARAMETER_ERROR;
            else if (chatRoom && !joinedRooms.contains(message.getTargetId())) error = ErrorCode.NOT_IN_CHATROOM;
            else error = null;
            if (currentUserId != null && tag != null && !chatRoom && (tag.flag() & MessageTag.ISPERSISTED) != 0) {
                add(store(currentUserId), message, false);
            }
            message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            if (error == null && chatRoom) {
                keepChatRoomMessage(message);
            } else if (error == null && message.getConversationType() == Conversation.ConversationType.PRIVATE
                    && !message.getTargetId().equals(currentUserId) && (tag.flag() & MessageTag.ISPERSISTED) != 0) {
                // The target user's side receives it, from this user.
                Message copy = decode(Conversation.ConversationType.PRIVATE, currentUserId, currentUserId,
                        tag.value(), content.encode());
                if (copy != null) add(store(message.getTargetId()), copy, (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED);
            }
        }
        if (callback == null) return;
        // onAttached and the result arrive in the same main-thread task here, with no network wait
        // between them as there is in the real client.
        post(() -> {
            callback.onAttached(message);
            if (error == null) callback.onSuccess(message);
            else callback.onError(message, error);
        });
    }

    /** Stores a message as sent by the current user, without sending it. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            if (currentUserId != null) {
                MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
                message.setMessageId(nextMessageId++);
                message.setSenderUserId(currentUserId);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentTime(sentTime);
                message.setObjectName(tag == null ? null : tag.value());
                message.setSentStatus(sentStatus);
                add(store(currentUserId), message, false);
            }
        }
        if (callback == null) return;
        boolean ok = message.getMessageId() != 0;
        post(() -> {
            if (ok) callback.onSuccess(message);
            else callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
        });
    }

    // ---- receiving (the stand-in's own side: what the server pushes to the signed-in user)

    /**
     * Delivers a message that arrives for the signed-in user: its content is encoded and decoded
     * again through its tag, stored (unless it is a chat room or unstored type) and handed to the
     * listener. Returns the message, or null when nobody is signed in or the tag is unknown.
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : receiveMessage(type, targetId, senderUserId, tag.value(), content.encode());
    }

    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  String objectName, byte[] data) {
        Message message;
        synchronized (this) {
            message = decode(type, targetId, senderUserId, objectName, data);
            if (message == null || currentUserId == null) return null;
            if (type == Conversation.ConversationType.CHATROOM) {
                keepChatRoomMessage(message);
                if (!joinedRooms.contains(targetId)) return message;
            } else {
                int flag = TYPES.get(objectName).getAnnotation(MessageTag.class).flag();
                if ((flag & MessageTag.ISPERSISTED) != 0) {
                    add(store(currentUserId), message, (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED);
                }
            }
        }
        post(() -> {
            OnReceiveMessageListener listener = receiveListener;
            if (listener != null) listener.onReceived(message, 0);
        });
        return message;
    }

    // ---- stored messages and conversations

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (this) {
            Store store = currentUserId == null ? null : stores.get(currentUserId);
            if (store != null) {
                Set<Integer> ids = new HashSet<>();
                for (int id : messageIds) ids.add(id);
                for (List<Message> list : store.history.values()) {
                    removed |= list.removeIf(m -> ids.contains(m.getMessageId()));
                }
            }
        }
        boolean result = removed;
        if (callback != null) post(() -> callback.onSuccess(result));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Store store = currentUserId == null ? null : stores.get(currentUserId);
            List<Message> list = store == null ? null : store.history.get(key(type, targetId));
            if (list != null) {
                for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message m = list.get(i);
                    if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) result.add(m);
                }
            }
        }
        post(() -> callback.onSuccess(result));
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (this) {
            Store store = currentUserId == null ? null : stores.get(currentUserId);
            Conversation c = store == null ? null : store.conversations.get(key(type, targetId));
            result = c == null ? null : snapshot(store, c);
        }
        post(() -> callback.onSuccess(result));
    }

    /** The signed-in user's conversations of the given types (all when none), latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            Store store = currentUserId == null ? null : stores.get(currentUserId);
            if (store != null) {
                List<Conversation.ConversationType> wanted = Arrays.asList(types);
                for (Conversation c : store.conversations.values()) {
                    if (wanted.isEmpty() || wanted.contains(c.getConversationType())) result.add(snapshot(store, c));
                }
            }
        }
        result.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        post(() -> callback.onSuccess(result));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count;
        synchronized (this) {
            Store store = currentUserId == null ? null : stores.get(currentUserId);
            Conversation c = store == null ? null : store.conversations.get(key(type, targetId));
            count = c == null ? 0 : c.getUnreadMessageCount();
        }
        post(() -> callback.onSuccess(count));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (this) {
            Store store = currentUserId == null ? null : stores.get(currentUserId);
            if (store != null) {
                for (Conversation c : store.conversations.values()) count += c.getUnreadMessageCount();
            }
        }
        int total = count;
        post(() -> callback.onSuccess(total));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store store = currentUserId == null ? null : stores.get(currentUserId);
            Conversation c = store == null ? null : store.conversations.get(key(type, targetId));
            if (c != null) c.setUnreadMessageCount(0);
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status;
        synchronized (this) {
            Store store = currentUserId == null ? null : stores.get(currentUserId);
            status = store == null ? null : store.statuses.get(key(type, targetId));
        }
        Conversation.ConversationNotificationStatus result =
                status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status;
        post(() -> callback.onSuccess(result));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        boolean ok;
        synchronized (this) {
            ok = currentUserId != null;
            if (ok) store(currentUserId).statuses.put(key(type, targetId), status);
        }
        if (callback == null) return;
        post(() -> {
            if (ok) callback.onSuccess(status);
            else callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
        });
    }

    // ---- chat rooms

    /**
     * Joins a chat room; then its latest messages (defMessageCount: -1 none, 0 ten, at most 50)
     * reach the listener.
     */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        List<Message> recent = new ArrayList<>();
        boolean ok;
        synchronized (this) {
            ok = currentUserId != null;
            if (ok) {
                joinedRooms.add(roomId);
                List<Message> kept = chatRoomMessages.get(roomId);
                int n = defMessageCount < 0 ? 0 : defMessageCount == 0 ? 10 : Math.min(defMessageCount, CHATROOM_KEPT);
                if (kept != null) recent.addAll(kept.subList(Math.max(0, kept.size() - n), kept.size()));
            }
        }
        post(() -> {
            if (!ok) {
                if (callback != null) callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            if (callback != null) callback.onSuccess();
            OnReceiveMessageListener listener = receiveListener;
            for (int i = 0; listener != null && i < recent.size(); i++) {
                listener.onReceived(recent.get(i), recent.size() - 1 - i);
            }
        });
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        synchronized (this) {
            joinedRooms.remove(roomId);
        }
        if (callback != null) post(callback::onSuccess);
    }

    // ---- inside

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private Store store(String userId) {
        Store store = stores.get(userId);
        if (store == null) {
            store = new Store();
            stores.put(userId, store);
        }
        return store;
    }

    private static Conversation snapshot(Store store, Conversation c) {
        Conversation copy = c.copy();
        Conversation.ConversationNotificationStatus status =
                store.statuses.get(key(c.getConversationType(), c.getTargetId()));
        if (status != null) copy.setNotificationStatus(status);
        return copy;
    }

    private static void add(Store store, Message message, boolean counted) {
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation c = store.conversations.get(key);
        if (c == null) {
            c = new Conversation(message.getConversationType(), message.getTargetId());
            store.conversations.put(key, c);
        }
        List<Message> list = store.history.get(key);
        if (list == null) {
            list = new ArrayList<>();
            store.history.put(key, list);
        }
        list.add(message);
        c.setSenderUserId(message.getSenderUserId());
        if (message.getContent() != null && message.getContent().getUserInfo() != null) {
            c.setSenderUserName(message.getContent().getUserInfo().getName());
        }
        c.setSentTime(message.getSentTime());
        c.setLatestMessage(message.getContent());
        if (counted) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
    }

    private void keepChatRoomMessage(Message message) {
        List<Message> kept = chatRoomMessages.get(message.getTargetId());
        if (kept == null) {
            kept = new ArrayList<>();
            chatRoomMessages.put(message.getTargetId(), kept);
        }
        kept.add(message);
        if (kept.size() > CHATROOM_KEPT) kept.remove(0);
    }

    /** A received message whose content is decoded from its bytes by the type of its tag. */
    private Message decode(Conversation.ConversationType type, String targetId, String senderUserId,
                           String objectName, byte[] data) {
        Class<? extends MessageContent> cls;
        synchronized (TYPES) {
            cls = TYPES.get(objectName);
        }
        if (cls == null) return null;
        MessageContent content;
        try {
            content = cls.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls + " can't be decoded from bytes", e);
        }
        Message message = Message.obtain(targetId, type, content);
        long now = System.currentTimeMillis();
        message.setMessageId(nextMessageId++);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setObjectName(objectName);
        message.setSentTime(now);
        message.setReceivedTime(now);
        return message;
    }
}
