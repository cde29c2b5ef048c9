// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process.
// All state sits here, in one static store: the accounts with their tokens and profiles, each
// account's own copy of its messages, its recent conversations with unread counts, its friends,
// and the observers. A message sent by the logged-in account is stored as its Out copy and, as an
// In copy, with the receiving account, whose observers are told at once (on the main thread).
// An observer belongs to the account logged in when it was registered; one registered while no
// account is logged in follows whichever account is logged in when an event comes.
// Accounts are created on first use; an account's token is fixed by registerAccount or by its
// first login, and later logins must give the same token. registerAccount/addFriends let a server
// in this process (or a test) set up accounts and friendships; reset() empties the store.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps every account, message and conversation in one static store inside this process, so no
 * call here reaches a network or a NetEase server, and every result and event is handed to the
 * main thread through a Handler.
 */
public final class NimStore {
    public static final int CODE_OK = 200;
    public static final int CODE_WRONG_TOKEN = 302;
    public static final int CODE_NOT_LOGGED_IN = 403;
    public static final int CODE_NO_FILE = 404;
    public static final int CODE_EXCEPTION = 1000;

    private static final int RECEIVE = 0;
    private static final int STATUS = 1;
    private static final int RECENT = 2;
    private static final int ONLINE = 3;
    private static final int SYSTEM = 4;

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<Registration> observers = new ArrayList<>();
    private static String current;
    private static MsgAttachmentParser attachmentParser;

    private NimStore() {
    }

    // ---------------------------------------------------------------- set-up hooks

    /** Creates or updates an account with its token and profile. */
    public static synchronized void registerAccount(String account, String token, String name, String avatar) {
        Account a = account(account);
        a.token = token;
        a.name = name;
        a.avatar = avatar;
    }

    /** Makes two accounts friends of each other. */
    public static synchronized void addFriends(String account1, String account2) {
        account(account1).friends.add(account2);
        account(account2).friends.add(account1);
    }

    /** Forgets every account, message and observer; the parser that the app registered as it started stays. */
    public static synchronized void reset() {
        accounts.clear();
        observers.clear();
        current = null;
    }

    // ---------------------------------------------------------------- auth

    public static synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount())) {
            return failed(CODE_WRONG_TOKEN);
        }
        // Unlike the NIM SDK, where login fails for an account its server does not know, an
        // unknown account is created here on the spot, and the token given at its first login
        // becomes its token.
        Account a = account(info.getAccount());
        if (a.token == null) {
            a.token = info.getToken();
        } else if (!a.token.equals(info.getToken())) {
            return failed(CODE_WRONG_TOKEN);
        }
        current = a.id;
        notify(a.id, ONLINE, StatusCode.LOGINED);
        return done(info);
    }

    public static synchronized void logout() {
        Account a = loggedIn();
        if (a != null) {
            a.chatting = null;
            notify(a.id, ONLINE, StatusCode.UNLOGIN);
        }
        current = null;
    }

    // ---------------------------------------------------------------- messages

    public static IMMessage newMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                                       String content, MsgAttachment attachment, long time, boolean placeholder) {
        Message m = new Message();
        m.uuid = placeholder ? "" : UUID.randomUUID().toString();
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.msgType = msgType;
        m.content = content;
        m.attachment = attachment;
        m.time = time;
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        m.attachStatus = AttachStatusEnum.def;
        synchronized (NimStore.class) {
            m.fromAccount = current;
        }
        return m;
    }

    public static synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    public static synchronized InvocationFuture<Void> sendMessage(IMMessage message) {
        return send(loggedIn(), (Message) message);
    }

    /** What the given account sends from another device (a server in this process or a test). */
    public static synchronized InvocationFuture<Void> sendAs(String account, IMMessage message) {
        return send(account(account), (Message) message);
    }

    private static InvocationFuture<Void> send(Account from, Message out) {
        if (from == null) {
            out.status = MsgStatusEnum.fail;
            return failed(CODE_NOT_LOGGED_IN);
        }
        out.fromAccount = from.id;
        out.fromNick = from.name;
        out.direct = MsgDirectionEnum.Out;
        out.time = System.currentTimeMillis();
        out.status = MsgStatusEnum.success;
        if (out.attachment instanceof FileAttachment) {
            out.attachStatus = AttachStatusEnum.transferred;
        }
        remove(from, out.uuid);
        from.history.add(out);
        store(from, out, false);

        Account to = account(out.sessionId);
        Message in = out.copyForReceiver(attachmentParser);
        to.history.add(in);
        store(to, in, !from.id.equals(to.chatting));
        List<IMMessage> received = new ArrayList<>();
        received.add(in);
        notify(to.id, RECEIVE, received);
        notify(from.id, STATUS, out);
        return done(null);
    }

    public static synchronized AbortableFuture<Void> downloadAttachment(IMMessage message) {
        Message m = (Message) message;
        if (!(m.attachment instanceof FileAttachment)) {
            return failed(CODE_NO_FILE);
        }
        FileAttachment file = (FileAttachment) m.attachment;
        boolean found = new File(file.getPathForSave()).exists();
        if (found) {
            file.setFetched();
            m.attachStatus = AttachStatusEnum.transferred;
        } else {
            m.attachStatus = AttachStatusEnum.fail;
        }
        Account a = loggedIn();
        if (a != null) {
            notify(a.id, STATUS, m);
        }
        return found ? done(null) : failed(CODE_NO_FILE);
    }

    public static synchronized void updateIMMessageStatus(IMMessage message) {
        Account a = loggedIn();
        if (a == null) {
            return;
        }
        for (Message m : a.history) {
            if (m != message && m.uuid.equals(message.getUuid())) {
                m.status = message.getStatus();
                m.attachStatus = message.getAttachStatus();
                m.attachment = message.getAttachment();
            }
        }
    }

    public static synchronized void deleteChattingHistory(IMMessage message) {
        Account a = loggedIn();
        if (a != null) {
            remove(a, message.getUuid());
        }
    }

    public static synchronized void clearChattingHistory(String account) {
        Account a = loggedIn();
        if (a == null) {
            return;
        }
        for (Iterator<Message> it = a.history.iterator(); it.hasNext(); ) {
            if (it.next().sessionId.equals(account)) {
                it.remove();
            }
        }
    }

    /** Up to limit messages of the anchor's conversation before (QUERY_OLD) or after it, oldest first when asc. */
    public static synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        Account a = loggedIn();
        if (a == null) {
            return failed(CODE_NOT_LOGGED_IN);
        }
        List<Message> session = new ArrayList<>();
        int at = -1;
        for (Message m : a.history) {
            if (m.sessionId.equals(anchor.getSessionId())) {
                if (!TextUtils.isEmpty(anchor.getUuid()) && m.uuid.equals(anchor.getUuid())) {
                    at = session.size();
                }
                session.add(m);
            }
        }
        List<IMMessage> picked = new ArrayList<>();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        for (int i = 0; i < session.size(); i++) {
            Message m = session.get(i);
            boolean side = at >= 0 ? (old ? i < at : i > at) : (old ? m.time <= anchor.getTime() : m.time >= anchor.getTime());
            if (side) {
                picked.add(m);
            }
        }
        if (picked.size() > limit) {
            picked = old ? new ArrayList<>(picked.subList(picked.size() - limit, picked.size()))
                    : new ArrayList<>(picked.subList(0, limit));
        }
        if (!asc) {
            Collections.reverse(picked);
        }
        return done(picked);
    }

    // ---------------------------------------------------------------- recent contacts

    public static synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Account a = loggedIn();
        if (a == null) {
            return failed(CODE_NOT_LOGGED_IN);
        }
        List<RecentContact> list = new ArrayList<>();
        for (Recent r : a.recents.values()) {
            list.add(r.snapshot());
        }
        Collections.sort(list, (x, y) -> Long.compare(y.getTime(), x.getTime()));
        return done(list);
    }

    public static synchronized void deleteRecentContact(RecentContact contact) {
        Account a = loggedIn();
        if (a != null && contact != null) {
            a.recents.remove(contact.getContactId());
        }
    }

    public static synchronized int getTotalUnreadCount() {
        Account a = loggedIn();
        int total = 0;
        if (a != null) {
            for (Recent r : a.recents.values()) {
                total += r.unread;
            }
        }
        return total;
    }

    /** The conversation on screen: its messages count as read while it stays open. */
    public static synchronized void setChattingAccount(String account) {
        Account a = loggedIn();
        if (a == null) {
            return;
        }
        a.chatting = MsgService.MSG_CHATTING_ACCOUNT_NONE.equals(account) ? null : account;
        Recent r = a.chatting != null ? a.recents.get(a.chatting) : null;
        if (r != null && r.unread > 0) {
            r.unread = 0;
            List<RecentContact> changed = new ArrayList<>();
            changed.add(r.snapshot());
            notify(a.id, RECENT, changed);
        }
    }

    // ---------------------------------------------------------------- observers

    public static synchronized void observe(Object observer, int kind, boolean register) {
        for (Iterator<Registration> it = observers.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.observer == observer && r.kind == kind) {
                it.remove();
            }
        }
        if (register && observer != null) {
            observers.add(new Registration(observer, kind, current));
        }
    }

    public static void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(observer, RECEIVE, register);
    }

    public static void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(observer, STATUS, register);
    }

    public static void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(observer, RECENT, register);
    }

    public static void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(observer, ONLINE, register);
    }

    public static void observeSystemMessage(Observer<SystemMessage> observer, boolean register) {
        observe(observer, SYSTEM, register);
    }

    /** A friend request from one account to another, told to the receiver's system-notice observers. */
    public static synchronized void sendAddFriendNotify(String from, String to, String msg) {
        account(from);
        account(to);
        notify(to, SYSTEM, new SystemMessage(SystemMessageType.AddFriend, from, new AddFriendNotify(from, msg)));
    }

    // ---------------------------------------------------------------- users and friends

    public static synchronized NimUserInfo getUserInfo(String account) {
        Account a = account == null ? null : accounts.get(account);
        return a == null ? null : new User(a);
    }

    public static synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accountList) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String id : accountList) {
            Account a = accounts.get(id);
            if (a != null) {
                list.add(new User(a));
            }
        }
        return done(list);
    }

    public static synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        Account a = loggedIn();
        if (a == null) {
            return failed(CODE_NOT_LOGGED_IN);
        }
        // Only the avatar and the extension are stored; any other field, such as the name, is
        // ignored without error here, whereas the NIM SDK updates those fields too.
        for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
            String value = e.getValue() == null ? null : String.valueOf(e.getValue());
            if (e.getKey() == UserInfoFieldEnum.AVATAR) {
                a.avatar = value;
            } else if (e.getKey() == UserInfoFieldEnum.EXTEND) {
                a.extension = value;
            }
        }
        return done(null);
    }

    public static synchronized boolean isMyFriend(String account) {
        Account a = loggedIn();
        return a != null && a.friends.contains(account);
    }

    public static synchronized InvocationFuture<Void> deleteFriend(String account) {
        Account a = loggedIn();
        if (a == null) {
            return failed(CODE_NOT_LOGGED_IN);
        }
        a.friends.remove(account);
        Account other = accounts.get(account);
        if (other != null) {
            other.friends.remove(a.id);
        }
        return done(null);
    }

    // ---------------------------------------------------------------- internals

    private static Account account(String id) {
        Account a = accounts.get(id);
        if (a == null) {
            a = new Account(id);
            accounts.put(id, a);
        }
        return a;
    }

    private static Account loggedIn() {
        return current == null ? null : accounts.get(current);
    }

    private static void remove(Account a, String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        for (Iterator<Message> it = a.history.iterator(); it.hasNext(); ) {
            if (it.next().uuid.equals(uuid)) {
                it.remove();
            }
        }
    }

    /** Makes the message the last one of its conversation with the holder and tells the holder's recent-contact observers. */
    private static void store(Account holder, Message last, boolean unread) {
        Recent r = holder.recents.get(last.sessionId);
        if (r == null) {
            r = new Recent(last.sessionId, last.sessionType);
            holder.recents.put(last.sessionId, r);
        }
        r.last = last;
        if (unread) {
            r.unread++;
        }
        List<RecentContact> changed = new ArrayList<>();
        changed.add(r.snapshot());
        notify(holder.id, RECENT, changed);
    }

    @SuppressWarnings("unchecked")
    private static void notify(String account, int kind, final Object event) {
        for (final Registration r : observers) {
            boolean mine = account.equals(r.account) || (r.account == null && account.equals(current));
            if (r.kind == kind && mine) {
                post(() -> ((Observer<Object>) r.observer).onEvent(event));
            }
        }
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static <T> Result<T> done(T value) {
        return new Result<>(CODE_OK, value);
    }

    private static <T> Result<T> failed(int code) {
        return new Result<>(code, null);
    }

    private static final class Registration {
        final Object observer;
        final int kind;
        final String account;

        Registration(Object observer, int kind, String account) {
            this.observer = observer;
            this.kind = kind;
            this.account = account;
        }
    }

    private static final class Account {
        final String id;
        String token;
        String name;
        String avatar;
        String extension;
        String chatting;
        final List<Message> history = new ArrayList<>();
        final LinkedHashMap<String, Recent> recents = new LinkedHashMap<>();
        final Set<String> friends = new HashSet<>();

        Account(String id) {
            this.id = id;
        }
    }

    /** Outcome of a call, told to the callback on the main thread once one is set. */
    private static final class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;
        private boolean aborted;
        private boolean told;

        Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(() -> {
                synchronized (Result.this) {
                    if (aborted) {
                        return;
                    }
                    told = true;
                }
                if (code == CODE_OK) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailed(code);
                }
            });
        }

        @Override
        public synchronized boolean abort() {
            if (told) {
                return false;
            }
            aborted = true;
            return true;
        }
    }

    private static final class Message implements IMMessage {
        String uuid;
        String sessionId;
        SessionTypeEnum sessionType;
        String fromAccount;
        String fromNick;
        String content;
        MsgTypeEnum msgType;
        MsgDirectionEnum direct;
        MsgStatusEnum status;
        AttachStatusEnum attachStatus;
        MsgAttachment attachment;
        Map<String, Object> remoteExtension;
        long time;

        /** The copy the receiving account holds: its session is the sender, its files fetched as each type does. */
        Message copyForReceiver(MsgAttachmentParser parser) {
            Message in = new Message();
            in.uuid = uuid;
            in.sessionId = fromAccount;
            in.sessionType = sessionType;
            in.fromAccount = fromAccount;
            in.fromNick = fromNick;
            in.content = content;
            in.msgType = msgType;
            in.direct = MsgDirectionEnum.In;
            in.status = MsgStatusEnum.success;
            in.time = time;
            in.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
            if (attachment instanceof FileAttachment) {
                FileAttachment copy = ((FileAttachment) attachment).copyForReceiver();
                in.attachment = copy;
                in.attachStatus = copy instanceof AudioAttachment ? AttachStatusEnum.transferred : AttachStatusEnum.def;
            } else {
                in.attachment = attachment != null && parser != null ? parser.parse(attachment.toJson(true)) : attachment;
                in.attachStatus = AttachStatusEnum.def;
            }
            return in;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getFromNick() {
            return fromNick;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return status;
        }

        @Override
        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }

        @Override
        public AttachStatusEnum getAttachStatus() {
            return attachStatus;
        }

        @Override
        public void setAttachStatus(AttachStatusEnum attachStatus) {
            this.attachStatus = attachStatus;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public void setAttachment(MsgAttachment attachment) {
            this.attachment = attachment;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return remoteExtension;
        }

        @Override
        public void setRemoteExtension(Map<String, Object> remoteExtension) {
            this.remoteExtension = remoteExtension;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public boolean isTheSame(IMMessage message) {
            return message != null && uuid.equals(message.getUuid());
        }
    }

    private static final class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        Message last;
        int unread;

        Recent(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        Recent snapshot() {
            Recent copy = new Recent(contactId, sessionType);
            copy.last = last;
            copy.unread = unread;
            return copy;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return last.fromAccount;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.msgType;
        }

        @Override
        public String getContent() {
            return last.content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.attachment;
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }
    }

    private static final class User implements NimUserInfo {
        private final String account;
        private final String name;
        private final String avatar;
        private final String extension;

        User(Account a) {
            this.account = a.id;
            this.name = a.name;
            this.avatar = a.avatar;
            this.extension = a.extension;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getExtension() {
            return extension;
        }
    }
}
