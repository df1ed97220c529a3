/*
 * Robolectric tests for formatting helpers: money rounding and the ten-thousand unit, grouping
 * with commas, the emptiness checks with their per-type defaults, and turning a downloads document
 * Uri into a file path. The Uri test registers a provider in the shadow package manager first.
 * That makes the platform's documents code treat the downloads authority as a documents provider
 * before FileUtils is asked for a path.
 */
package com.torriro.workshop.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.provider.DocumentsContract;

import com.torriro.workshop.helper.MoneyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void moneyIsRoundedHalfUpOrCutToTwoDecimalsAndNullIsZero() {
        // 0.125 rounds half up to 0.13, 1.5 is padded to two decimals, and a null Double prints as
        // zero.
        assertEquals("0.13", FormatUtils.getMoney(0.125));
        assertEquals("1.50", FormatUtils.getMoney(1.5));
        assertEquals("0.00", FormatUtils.getMoney((Double) null));
        // A blank string parses to 0.0 instead of throwing.
        assertEquals(12.5, FormatUtils.getMoney("12.50"), 0);
        assertEquals(0.0, FormatUtils.getMoney(""), 0);
        // At or above 10000 the value is divided by 10000. 43500 gives 4.35, while 123456 gives
        // 12.3456, which is cut to 12.34 rather than rounded. 9999 is left as it is.
        assertEquals("4.35万", FormatUtils.handleMoney("43500"));
        assertEquals("12.34万", FormatUtils.handleMoney("123456"));
        assertEquals("9999", FormatUtils.handleMoney("9999"));
        // showMoney groups thousands and drops the decimals of a whole number (-123.0 gives -123),
        // while showMoneyNormal always keeps two decimals.
        assertEquals("1,234,567.50", MoneyHelper.showMoney("1234567.5"));
        assertEquals("-123", MoneyHelper.showMoney(-123.0));
        assertEquals("-1,234.50", MoneyHelper.showMoneyNormal(-1234.5));
    }

    @Test
    public void nullEmptyAndNullTextCountAsEmpty() {
        assertTrue(FormatUtils.isEmpty(null));
        // Whitespace-only text counts as empty, the literal text "null" counts as null, and "0" is
        // not empty.
        assertTrue(FormatUtils.isEmpty("  "));
        assertTrue(FormatUtils.isNull("null"));
        assertFalse(FormatUtils.isEmpty("0"));
        // getObject replaces null with the default for the argument's type: an empty String, or 0
        // for an Integer.
        assertEquals("", FormatUtils.getObject((String) null));
        assertEquals(Integer.valueOf(0), FormatUtils.getObject((Integer) null));
        assertEquals("x", FormatUtils.getObject("x"));
    }

    @Test
    public void pickedDownloadGivesItsPathOrNull() {
        Application app = RuntimeEnvironment.getApplication();
        String downloads = "com.android.providers.downloads.documents";
        ProviderInfo provider = new ProviderInfo();
        provider.authority = provider.name = downloads;
        provider.packageName = "android";
        // The intent filter for DocumentsContract.PROVIDER_INTERFACE is what lets the platform
        // recognise this authority's Uris as document Uris.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName("android", downloads),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // A "raw:" document id gives back the path that follows the prefix. An "msf:" id has no
        // path, so the result is null.
        assertEquals("/storage/emulated/0/Download/a.pdf",
                FileUtils.getFilePathByUri(app, DocumentsContract.buildDocumentUri(downloads, "raw:/storage/emulated/0/Download/a.pdf")));
        assertNull(FileUtils.getFilePathByUri(app, DocumentsContract.buildDocumentUri(downloads, "msf:12")));
    }
}
