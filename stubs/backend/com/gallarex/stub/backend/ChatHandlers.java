/*
 * Part of the stand-in for the app's REST backend (which can't be had here): chat between a
 * customer and a provider, and the online poll that reports unread counts. A conversation is keyed
 * by (customer, provider); each message also names the request it was sent about. The app puts
 * the customer's id in User_ID and the provider's in Provider_ID on both sides (a provider sends
 * the other party's id as User_ID).
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.MarketRecords.ChatMessage;
import com.gallarex.stub.backend.Records.Notification;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.gallarex.stub.backend.BackendServer.API;

final class ChatHandlers {

    private final Store store;
    private final MarketState market;

    ChatHandlers(Store store) {
        this.store = store;
        this.market = store.market;
    }

    void register(Router r) {
        r.post(API + "chatting", Access.USER, this::send);
        r.post(API + "ChattingDetails", Access.USER, this::details);
        r.post(API + "UserChattingList", Access.USER, req -> list(req, false));
        r.post(API + "Provider/ProviderChattingList", Access.USER, req -> list(req, true));
        r.get(API + "updateOnlineStatus/User_ID/{userId}/User_Type/{type}", Access.USER, this::online);
    }

    /**
     * chatting {User_ID, User_Type, Request_ID, Msg, Provider_ID}: the caller sends a message to
     * the other party; User_Type 1 sends as the customer (User_ID), 2 as the provider (Provider_ID).
     */
    private Http.Reply send(Http.Request req) {
        JsonObject b = req.json();
        User customer = store.user(Http.str(b, "User_ID"));
        User provider = store.user(Http.str(b, "Provider_ID"));
        if (customer == null || provider == null || customer.id == provider.id)
            return Http.fail("Conversation not found");
        User sender = Http.integer(b, "User_Type", 1) == 2 ? provider : customer;
        if (sender.id != req.user.id)
            return Http.fail("You can only send your own messages");
        String msg = Http.str(b, "Msg");
        if (msg.isEmpty())
            return Http.fail("Please type a message");
        ChatMessage m = new ChatMessage();
        m.customerId = customer.id;
        m.providerId = provider.id;
        m.requestId = Http.integer(b, "Request_ID", 0);
        m.senderId = sender.id;
        m.msg = msg;
        market.addChat(m);
        return Http.ok(Http.status(true, "Message sent"));
    }

    /**
     * ChattingDetails {User_ID, Provider_ID, User_Type, Page, Perpage}: the conversation's
     * messages, oldest first (with Page and Perpage: that page counted from the newest). Check_ID
     * is the sender's id. The other party's messages count as read from now on.
     */
    private Http.Reply details(Http.Request req) {
        JsonObject b = req.json();
        int customerId = Http.integer(b, "User_ID", -1);
        int providerId = Http.integer(b, "Provider_ID", -1);
        if (req.user.id != customerId && req.user.id != providerId)
            return Http.fail("Conversation not found");
        List<ChatMessage> messages = new ArrayList<>();
        for (ChatMessage m : market.chats)
            if (m.customerId == customerId && m.providerId == providerId) {
                messages.add(m);
                if (m.senderId != req.user.id)
                    m.read = true;
            }
        int page = Http.integer(b, "Page", 0);
        int perPage = Http.integer(b, "Perpage", 0);
        if (page > 0 && perPage > 0) {
            int end = Math.max(0, messages.size() - (page - 1) * perPage);
            messages = messages.subList(Math.max(0, end - perPage), end);
        }
        JsonArray chat = new JsonArray();
        for (ChatMessage m : messages) {
            JsonObject o = new JsonObject();
            o.addProperty("Check_ID", m.senderId);
            o.addProperty("Date_Time", m.dateTime);
            o.addProperty("Msg", m.msg);
            chat.add(o);
        }
        JsonObject o = Http.status(true, chat.size() == 0 ? "No messages yet" : "");
        o.add("chat", chat);
        return Http.ok(o);
    }

    /**
     * UserChattingList / Provider/ProviderChattingList {User_ID}: the user's conversations as a
     * customer or as a provider, the newest first, each with its newest message.
     */
    private Http.Reply list(Http.Request req, boolean asProvider) {
        User u = AccountHandlers.self(req, Http.str(req.json(), "User_ID"));
        if (u == null)
            return Http.fail("You can only list your own chats");
        Map<Integer, ChatMessage> newest = new LinkedHashMap<>();
        for (ChatMessage m : market.chats)
            if ((asProvider ? m.providerId : m.customerId) == u.id) {
                int other = asProvider ? m.customerId : m.providerId;
                newest.remove(other);
                newest.put(other, m);
            }
        List<ChatMessage> last = new ArrayList<>(newest.values());
        JsonArray chatting = new JsonArray();
        for (int i = last.size() - 1; i >= 0; i--)
            chatting.add(MarketViews.conversation(store, last.get(i), asProvider));
        JsonObject o = Http.status(true, chatting.size() == 0 ? "No chats yet" : "");
        o.add("chatting", chatting);
        return Http.ok(o);
    }

    /**
     * updateOnlineStatus/User_ID/{id}/User_Type/{type} (UserOnlineRes): marks the user online and
     * counts its unread notifications and chat messages in that mode. IS_Approved is 0 only for a
     * provider the staff have not approved, polled in provider mode.
     */
    private Http.Reply online(Http.Request req) {
        User u = AccountHandlers.self(req, req.param("userId"));
        if (u == null)
            return Http.fail("You can only report yourself online");
        int type = Http.toInt(req.param("type"), 1);
        market.seen(u);
        int notes = 0;
        for (Notification n : store.notifications)
            if (n.userId == u.id && !n.read && (n.userType == 0 || n.userType == type))
                notes++;
        int unread = 0;
        for (ChatMessage m : market.chats)
            if (!m.read && m.senderId != u.id && (type == 2 ? m.providerId : m.customerId) == u.id)
                unread++;
        JsonObject o = Http.status(true, "");
        o.addProperty("Num_Unread_Notification", notes);
        o.addProperty("Num_Unread_Chat", unread);
        o.addProperty("IS_Approved", type == 2 && u.provider && !u.approved ? 0 : 1);
        return Http.ok(o);
    }
}
