/*
 * Tests RecommendsControl under Robolectric, using a temporary local template file and lists that
 * record the success and error callbacks. Consent is set at construction so load does not block,
 * except in the test that checks the wait. The tests cover the web view wiring, the script bridge
 * and resizing to the visible height.
 */
package com.yahoo.ads.recommendscontrol

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.yahoo.ads.Configuration
import com.yahoo.ads.ErrorInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * xhdpi gives a display density of 2, which doubles the height set through the bridge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class RecommendsControlTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val control = RecommendsControl(activity)
    /**
     * The URL is a file: URI, so URL.readText reads it without network access. Adding ".missing"
     * gives a path that does not exist.
     */
    private val url = File.createTempFile("template", ".html").apply { deleteOnExit(); writeText("<p>Hi</p>") }.toURI().toString()
    private val loaded = ArrayList<String>()
    private val errors = ArrayList<ErrorInfo>()

    init {
        control.successHandler = { loaded += it }
        control.errorHandler = { errors += it }
        // Consent is set before any load, so the wait for it returns at once.
        consent(true)
    }

    private fun consent(value: Boolean?) = Configuration.set(value, "com.yahoo.ads.core", "locationRequiresConsent")

    private fun webView() = shadowOf(control.recommendsWebView!!)

    private fun bridge() = webView().getJavascriptInterface("RecommendsInjectedFunctions") as RecommendsJavascriptInterface

    private fun load(info: AdvertisingIdClient.Info? = null, templateUrl: String = url) =
        runBlocking { control.load(templateUrl, info) }

    @Test
    fun loadsTemplateIntoWebView() {
        load()
        assertSame(control, control.webViewFrameLayout!!.parent)
        assertSame(control.webViewFrameLayout, control.recommendsWebView!!.parent)
        assertTrue(webView().getJavascriptInterface("RecommendsInjectedFunctions") is RecommendsJavascriptInterface)
        assertTrue(webView().webViewClient is RecommendsWebViewClient)
        assertEquals("https://recommends.example", webView().lastLoadDataWithBaseURL.baseUrl)
        assertEquals("<p>Hi</p>", webView().lastLoadDataWithBaseURL.data)
        assertEquals(listOf(url), loaded)
    }

    @Test
    fun unreadableTemplateGoesToErrorHandler() {
        // Reading the missing file throws an IOException, so the template is null. No data reaches
        // the web view, and one error is reported.
        load(templateUrl = "$url.missing")
        assertNull(webView().lastLoadDataWithBaseURL)
        assertEquals(1, errors.size)
        assertTrue(loaded.isEmpty())
    }

    @Test
    fun waitsForLocationConsent() = runBlocking {
        consent(null)
        // Inside runBlocking, the launched job runs only when this coroutine yields. It then
        // suspends, waiting for the unset consent.
        val job = launch { control.load(url, null) }
        yield()
        assertNull(control.recommendsWebView)
        // Any Boolean ends the wait, false included.
        consent(false)
        job.join()
        assertEquals(listOf(url), loaded)
        consent(true) // resuming again would throw, were the receiver still subscribed
    }

    @Test
    fun bridgeAnswersThePage() {
        load(AdvertisingIdClient.Info("id-1", false))
        assertEquals("id-1", bridge().getAdvertisingId())
        assertFalse(bridge().isLimitAdTrackingEnabled())
        // A bridge built without advertising info gives no ID and reports tracking as limited.
        RecommendsJavascriptInterface(control, null).run {
            assertNull(getAdvertisingId())
            assertTrue(isLimitAdTrackingEnabled())
        }
        control.clickHandler = { clicked, flag -> clicked == "https://a.example" && flag }
        assertTrue(bridge().onClick("https://a.example", true))
        // Set to true so the test can see the height change reset it.
        control.fullyVisible = true
        bridge().setFixedHeight(100)
        // Runs the runnable posted to the main looper: 100 at density 2 gives 200 pixels.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, control.webViewFrameLayout!!.layoutParams.height)
        assertFalse(control.fullyVisible)
    }

    @Test
    fun sizesWebViewToVisibleHeight() {
        activity.setContentView(control)
        // Moved 5000 pixels down, no part of the control is on screen, so the web view should get
        // height 0.
        control.translationY = 5000f
        load()
        val webView = control.recommendsWebView!!
        control.viewTreeObserver.dispatchOnPreDraw()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, webView.layoutParams.height)
        control.translationY = 0f
        control.viewTreeObserver.dispatchOnPreDraw()
        shadowOf(Looper.getMainLooper()).idle()
        // Back on screen, the web view should take the control's full height.
        assertTrue(control.height > 0)
        assertEquals(control.height, webView.layoutParams.height)
        webView.requestLayout() // Robolectric's WebView.setLayoutParams does not request a layout
        shadowOf(Looper.getMainLooper()).idle()
        control.viewTreeObserver.dispatchOnPreDraw()
        assertTrue(control.fullyVisible)
        // Saved before removal, because a detached view returns a different observer from the one
        // the listener was added to.
        val window = control.viewTreeObserver
        (control.parent as ViewGroup).removeView(control)
        control.fullyVisible = false
        webView.layoutParams.height = 1
        window.dispatchOnPreDraw()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, webView.layoutParams.height) // a detached control stops resizing
    }
}
