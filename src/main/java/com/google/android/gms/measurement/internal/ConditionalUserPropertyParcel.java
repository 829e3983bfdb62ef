/*
 * Bundles a conditional value with the three events tied to it and writes them to a Parcel as
 * numbered fields 2 to 12. The constructor stores each argument unchanged, and the value and the
 * events are each written as a nested parcelable field.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A record of fields 2 to 12, as ParcelCreator kind 12 reads them: two strings (2, 3), a named
 * value (4), a long (5), a flag (6), a string (7), then three events (8, 10, 12) each followed by
 * a long (9, 11).
 */
public final class ConditionalUserPropertyParcel extends AbstractParcelable {
    public final String packageName;
    public final String origin;
    public final UserAttributeParcel userAttribute;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final EventParcel timedOutEvent;
    public final long triggerTimeout;
    public final EventParcel triggeredEvent;
    public final long timeToLive;
    public final EventParcel expiredEvent;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ConditionalUserPropertyParcel> CREATOR = new ModelParcelCreator(12);

    public ConditionalUserPropertyParcel(String packageName, String origin, UserAttributeParcel userAttribute, long creationTimestamp, boolean active, String triggerEventName, EventParcel timedOutEvent, long triggerTimeout, EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.userAttribute = userAttribute;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every field is written between this call and finishVariableData, in field-number order.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 2, packageName, false);
        CommonHelpers.writeString(parcel, 3, origin, false);
        // The flags given to this method are passed on to each nested parcelable, here and for
        // fields 8, 10 and 12.
        CommonHelpers.writeParcelable(parcel, 4, userAttribute, flags, false);
        CommonHelpers.writeLong(parcel, 5, creationTimestamp);
        CommonHelpers.writeBoolean(parcel, 6, active);
        CommonHelpers.writeString(parcel, 7, triggerEventName, false);
        // Each event is an EventParcel, whose writeToParcel hands off to
        // ParcelCreator.writeEventRef, so a change to the event's fields belongs there.
        CommonHelpers.writeParcelable(parcel, 8, timedOutEvent, flags, false);
        CommonHelpers.writeLong(parcel, 9, triggerTimeout);
        CommonHelpers.writeParcelable(parcel, 10, triggeredEvent, flags, false);
        // timeToLive is field 11, between the triggered event at 10 and the expired event at 12.
        // Keep this interleaving when adding fields.
        CommonHelpers.writeLong(parcel, 11, timeToLive);
        CommonHelpers.writeParcelable(parcel, 12, expiredEvent, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
