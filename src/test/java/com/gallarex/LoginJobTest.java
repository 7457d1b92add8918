package com.gallarex;

import com.gallarex.ui.home.Home;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;

import org.junit.Test;

import static org.junit.Assert.*;

public class LoginJobTest extends AppHarness {
    @Test
    public void customerLogsInToHome() {
        loginAs("9000000002", "asha123");
        assertEquals("Asha Rao", prefs().getString("Name"));
        follow(Home.class);
    }
}
