package com.solviria.eventsthatflow.domain.model.type;

import androidx.annotation.IntDef;

/**
 * Statuses run from 1 to 7 with no zero, so an unset int default of 0 is not a valid status.
 */
@IntDef({MassNotificationStatus.preparing, MassNotificationStatus.preview, MassNotificationStatus.sent, MassNotificationStatus.revoked, MassNotificationStatus.scheduled, MassNotificationStatus.scheduleExpired, MassNotificationStatus.sentInstantly})
public @interface MassNotificationStatus {
    /**
     * mass notification is created but not sent or scheduled to send
     */
    public static final int preparing = 1;
    /**
     * mass notification is sent to preview (only to admin)
     */
    public static final int preview = 2;
    /**
     * mass notification was sent as instant sending
     */
    public static final int sent = 3;
    /**
     * mass notification was sent before but then revoked
     */
    public static final int revoked = 4;
    /**
     * mass notification was scheduled to send but not sent yet
     */
    public static final int scheduled = 5;
    /**
     * schedule confirmation dialog is expired.
     * admin should schedule as instant send (or expire sending)
     */
    public static final int scheduleExpired = 6;
    /**
     * mass notification was scheduled but then send instantly by admin.
     */
    public static final int sentInstantly = 7;
}
