/*
 * Pins DateUtils' expiry check and relative wording to dates built with CatalogueTest.daysFromNow.
 * A date today already counts as expired, and only a later date passes. Text that cannot be parsed
 * never expires and has no relative wording (null). Both 22 days ahead and 20 days back read as
 * three weeks.
 */
package mw.co.tnm.tnmapplauncher.utils;

import org.junit.Test;

import static mw.co.tnm.tnmapplauncher.CatalogueTest.daysFromNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DateUtilsTest {

    @Test
    public void aDateCountsAsExpiredFromItsFirstMoment() {
        assertTrue(DateUtils.isNotExpired(daysFromNow(1)));
        assertFalse(DateUtils.isNotExpired(daysFromNow(0)));
        assertFalse(DateUtils.isNotExpired(daysFromNow(-1)));
    }

    @Test
    public void unparseableDatesNeverExpireAndHaveNoRelativeText() {
        assertTrue(DateUtils.isNotExpired("2020/01/01"));
        assertNull(DateUtils.formatRelative("soon"));
    }

    @Test
    public void relativeTextTellsPastFromFuture() {
        assertEquals("3 weeks from now", DateUtils.formatRelative(daysFromNow(22)));
        assertEquals("3 weeks ago", DateUtils.formatRelative(daysFromNow(-20)));
    }
}
