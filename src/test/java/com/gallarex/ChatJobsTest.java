/*
 * Drives one conversation between a customer and a provider through the Chat screen. The customer
 * opens the chat list from Home, opens the first conversation and sends a message. The provider
 * then logs in, finds the conversation through ProviderHome and replies. Finally the customer's
 * list shows that reply as the latest text. Both tests start from openAshasChatWithRavi, which
 * leaves the detail screen open with its two existing messages loaded; the second test checks that
 * sending with an empty field raises neither a dialog nor a toast.
 */
package com.gallarex;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.ui.chat.Chat;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ChatJobsTest extends AppHarness {

    @Test
    public void customerAndProviderExchangeMessages() {
        Chat detail = openAshasChatWithRavi();
        RecyclerView messages = detail.findViewById(R.id.rvChatDetail);
        // Row 1 is the second of the two loaded messages; messages from the other side are read
        // from tvMsg, while the user's own messages are read from tvMyMsg below.
        assertEquals("Yes, I will bring one. It is Rs. 150 extra.", text(messages, 1, R.id.tvMsg));
        type(detail.findViewById(android.R.id.content), R.id.edtMsg, "Please come at 10 AM.");
        tap(detail.findViewById(android.R.id.content), R.id.imgSend);
        // Sending adds a third row, and the wait polls until the adapter reports 3 before the new
        // row is read.
        waitFor("sent", () -> messages.getAdapter().getItemCount() == 3);
        assertEquals("Please come at 10 AM.", text(messages, 2, R.id.tvMyMsg));

        // The location prompts Home asked for are left unanswered.
        shadowOf(app()).clearNextStartedActivities();
        // Logging in as the provider in the same test only works if the message sent above was
        // stored by the backend, since the provider's list is loaded from there.
        loginAs("9000000003", "ravi123");
        ProviderHome providerHome = follow(ProviderHome.class);
        tap(providerHome.findViewById(android.R.id.content), R.id.llChat);
        Chat providerList = follow(Chat.class);
        RecyclerView providerRows = providerList.findViewById(R.id.rvChatList);
        waitFor("provider's chat list", () -> providerRows.getAdapter().getItemCount() == 1);
        assertEquals("Asha Rao", text(providerRows, 0, R.id.tvName));
        // The list row shows the conversation's latest message, here the one the customer just
        // sent.
        assertEquals("Please come at 10 AM.", text(providerRows, 0, R.id.tvMsg));
        click(row(providerRows, 0));
        Chat providerDetail = follow(Chat.class);
        RecyclerView providerMessages = providerDetail.findViewById(R.id.rvChatDetail);
        waitFor("provider's messages", () -> providerMessages.getAdapter().getItemCount() == 3);
        // On the provider's side the customer's message is row 2 and is read from tvMsg, not
        // tvMyMsg.
        assertEquals("Please come at 10 AM.", text(providerMessages, 2, R.id.tvMsg));
        type(providerDetail.findViewById(android.R.id.content), R.id.edtMsg, "Sure, see you then.");
        tap(providerDetail.findViewById(android.R.id.content), R.id.imgSend);
        waitFor("reply sent", () -> providerMessages.getAdapter().getItemCount() == 4);
        assertEquals("Sure, see you then.", text(providerMessages, 3, R.id.tvMyMsg));

        shadowOf(app()).clearNextStartedActivities();
        loginAs("9000000002", "asha123");
        tap(follow(Home.class).findViewById(android.R.id.content), R.id.llChat);
        RecyclerView againRows = follow(Chat.class).findViewById(R.id.rvChatList);
        // The customer has two conversations; the one just replied to is row 0, with the reply as
        // its latest text.
        waitFor("chat list again", () -> againRows.getAdapter().getItemCount() == 2);
        assertEquals("Sure, see you then.", text(againRows, 0, R.id.tvMsg));
    }

    @Test
    public void emptyMessageIsNotSent() {
        Chat detail = openAshasChatWithRavi();
        tap(detail.findViewById(android.R.id.content), R.id.imgSend);
        // An empty field must be ignored: no dialog is showing and no toast was raised.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(lastToast());
    }

    /** Asha logs in, opens her chats from Home and then her conversation with Ravi. */
    private Chat openAshasChatWithRavi() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        tap(home.findViewById(android.R.id.content), R.id.llChat);
        RecyclerView rows = follow(Chat.class).findViewById(R.id.rvChatList);
        // Two conversations are expected for this customer, with the one opened below in row 0.
        waitFor("chat list", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Ravi Kumar", text(rows, 0, R.id.tvName));
        click(row(rows, 0));
        Chat detail = follow(Chat.class);
        RecyclerView messages = detail.findViewById(R.id.rvChatDetail);
        waitFor("messages", () -> messages.getAdapter().getItemCount() == 2);
        return detail;
    }
}
