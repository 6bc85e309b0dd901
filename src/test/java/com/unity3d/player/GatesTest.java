/*
 * Checks the gates that hold back ads and rewards, by the clock and by the location lookup. The
 * lookup is an HTTP request to the LocationServer address in address.url, so that property must be
 * set before launch. Lookups run on the activity's executor, so the checks wait with awaitLookups.
 * gatedCallsShown sums what four gated calls produced: 0 means every gate stayed closed and 4
 * means all opened.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.LocationServer;

/** Ad gates: the clock and the location lookup against the local stand-in server. */
public class GatesTest extends ActivityTestBase {
    private Thread lookUp() throws Exception {
        activity.addressNative();
        return awaitLookups(activity);
    }

    /**
     * Makes OpenGameUI, HomePage, loadBanner(true) and loadVideo(true) calls. If OpenGameUI opened
     * a native ad, closing it removes a child, and the before-- keeps that ad counted as 1. New
     * content children and Unity messages together give the total.
     */
    private int gatedCallsShown() {
        int before = content().getChildCount();
        activity.OpenGameUI();
        idle();
        if (activity.adFrameLayout != null) {
            activity.nativeView.findViewById(R.id.close_btn1).performClick();
            before--;
        }
        activity.HomePage();
        activity.loadBanner(true);
        activity.loadVideo(true);
        idle();
        return content().getChildCount() - before + unityMessages().size();
    }

    @Test
    public void listedPlaceClosesGatesOtherPlaceOpensThem() throws Exception {
        Map<String, String[]> table = new HashMap<>();
        HttpServer server = LocationServer.start(table);
        try {
            System.setProperty("address.url", LocationServer.url(server));
            launch();
            // Before any lookup is awaited, isNative is true and all four calls still show
            // nothing.
            assertTrue(activity.isNative());
            assertEquals(0, gatedCallsShown());
            table.put("127.0.0.1", new String[]{"湖南省", "深圳市"});
            lookUp();
            assertEquals(0, gatedCallsShown());
            table.put("127.0.0.1", new String[]{"湖南省", "长沙市"});
            lookUp();
            assertEquals(4, gatedCallsShown());
            // Of the four calls, only loadVideo(true) sends a Unity message; the other three add
            // content views.
            assertEquals(List.of("UnitySendMessage ADManager.Video_CallBack(1)"), unityMessages());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedLookupOpensGatesAndOpenWinNeedsOnlyTheClock() throws Exception {
        HttpServer server = LocationServer.start(new HashMap<>());
        try {
            System.setProperty("address.url", LocationServer.url(server));
            launch();
            int before = content().getChildCount();
            // OpenWin shows its ad with no lookup awaited, so it depends only on the clock gate.
            activity.OpenWin();
            idle();
            assertEquals(before + 1, content().getChildCount());
            // With an empty table this lookup fails, and that failure is expected to open the
            // video gate.
            lookUp();
            activity.loadVideo(true);
            idle();
            assertEquals(List.of("UnitySendMessage ADManager.Video_CallBack(1)"), unityMessages());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void malformedReplyLeavesTheLookupThreadRunning() throws Exception {
        // A one-element array lets the handler lambda read the body the loop sets later. An empty
        // body is sent with length -1, which HttpServer treats as no response body.
        String[] reply = {""};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("address.url", LocationServer.url(server));
            launch();
            Thread worker = awaitLookups(activity);
            for (String body : new String[]{"", "{}"}) {
                reply[0] = body;
                // assertSame checks that each lookup after a bad reply runs on the same thread as
                // the earlier lookup.
                assertSame(worker, lookUp());
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void getStringReadsKeysNestedObjectsAndAbsentKeys() throws Exception {
        launch();
        // A nested object comes back as its JSON text, which can be passed to getString again; a
        // key that is not there gives null.
        String data = activity.getString("{\"data\":{\"province\":\"广东省\"}}", "data");
        assertEquals("广东省", activity.getString(data, "province"));
        assertNull(activity.getString(data, "city"));
    }
}
