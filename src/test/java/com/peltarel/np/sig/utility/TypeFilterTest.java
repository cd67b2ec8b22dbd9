/*
 * Checks that CustomerTypeFilter and SubscriberTypeFilter accept only the types added to their
 * masks, for both string and byte input.
 */
package com.peltarel.np.sig.utility;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TypeFilterTest
{
    @Test
    void customerTypeFilterAcceptsTheTypesOfItsMask()
    {
        CustomerTypeFilter filter = new CustomerTypeFilter();
        filter.addAcceptType(CustomerTypeFilter.I_TYPE);
        filter.addAcceptType(CustomerTypeFilter.B_TYPE);
        assertTrue(filter.accept("I"));
        assertTrue(filter.accept("business"));
        // Customer bytes are character codes such as 'B', and a customer string may be the letter
        // or a word such as business.
        assertTrue(filter.accept((byte) 'B'));
        assertFalse(filter.accept("T"));
        assertFalse(filter.accept((byte) 'Q'));
        filter.removeAcceptType(CustomerTypeFilter.B_TYPE);
        assertFalse(filter.accept("B"));
        // adding a type twice or removing one not in the mask leaves the other types as they are
        filter.addAcceptType(CustomerTypeFilter.I_TYPE);
        filter.removeAcceptType(CustomerTypeFilter.W_TYPE);
        assertTrue(filter.accept("I"));
        assertFalse(filter.accept("T"));
        // an unknown status is refused
        assertFalse(filter.accept("X"));
        assertFalse(filter.accept((byte) 'X'));
    }

    @Test
    void subscriberTypeFilterAcceptsTheTypesOfItsMask()
    {
        SubscriberTypeFilter filter = new SubscriberTypeFilter();
        filter.addAcceptType(SubscriberTypeFilter.E_TYPE);
        filter.addAcceptType(SubscriberTypeFilter.Q_TYPE);
        // Subscriber strings match regardless of case.
        assertTrue(filter.accept("e"));
        assertTrue(filter.accept("Q"));
        assertFalse(filter.accept("G"));
        assertFalse(filter.accept("Z"));
        // Subscriber bytes are bit sets: T combined with E passes because E is in the mask, while
        // P alone fails.
        assertTrue(filter.accept((byte) (SubscriberTypeFilter.T_TYPE | SubscriberTypeFilter.E_TYPE)));
        assertFalse(filter.accept((byte) SubscriberTypeFilter.P_TYPE));
    }
}
