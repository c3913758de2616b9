/*
 * Wraps a Subscription for transport in an Android Parcel by writing its eleven properties in a
 * fixed order and reading them back in that order. An IdentityCollection shared by write and read
 * gives each instance a key. A repeat occurrence within one pass is then written as its key alone
 * and read back as the instance already built. Reordering either method without the other moves
 * every later value out of step.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Subscription$$Parcelable
    implements Parcelable, ParcelWrapper<Subscription>
{

    /**
     * The wrapped Subscription, which getParcel returns unchanged.
     */
    private Subscription subscription;

    public Subscription$$Parcelable(Subscription subscription)
    {
        this.subscription = subscription;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per call means keys only apply within this one parcelling.
        write(subscription, parcel, i, new IdentityCollection());
    }

    public static void write(Subscription subscription, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // The flags parameter is overwritten with the identity key. -1 means this Subscription is
        // not yet written, so its fields follow. Any other value is written alone and the method
        // returns.
        i = identitycollection.getKey(subscription);
        if(i != -1)
        {
            parcel.writeInt(i);
            return;
        }
        // put assigns the key that read gets back from its first readInt.
        parcel.writeInt(identitycollection.put(subscription));
        parcel.writeString(subscription.getStripeRef());
        // Each nullable Long is written as a flag and then the value. endDate=5 writes 1 then 5,
        // and null writes only -1, with no long after it.
        if(subscription.getEndDate() != null)
        {
            parcel.writeInt(1);
            parcel.writeLong(subscription.getEndDate().longValue());
        } else
        {
            parcel.writeInt(-1);
        }
        if(subscription.getPatientId() != null)
        {
            parcel.writeInt(1);
            parcel.writeLong(subscription.getPatientId().longValue());
        } else
        {
            parcel.writeInt(-1);
        }
        if(subscription.getCreated() != null)
        {
            parcel.writeInt(1);
            parcel.writeLong(subscription.getCreated().longValue());
        } else
        {
            parcel.writeInt(-1);
        }
        if(subscription.getId() != null)
        {
            parcel.writeInt(1);
            parcel.writeLong(subscription.getId().longValue());
        } else
        {
            parcel.writeInt(-1);
        }
        // String values, null included, go straight to writeString, so they need no flag.
        parcel.writeString(subscription.getCardBrand());
        parcel.writeString(subscription.getType());
        parcel.writeString(subscription.getCardNumber());
        if(subscription.getStartDate() != null)
        {
            parcel.writeInt(1);
            parcel.writeLong(subscription.getStartDate().longValue());
        } else
        {
            parcel.writeInt(-1);
        }
        parcel.writeString(subscription.getStatus());
        parcel.writeString(subscription.getGroup());
    }

    public Subscription getParcel()
    {
        return subscription;
    }

    public static final Parcelable.Creator<Subscription$$Parcelable> CREATOR = new Parcelable.Creator<Subscription$$Parcelable>() {

            public Subscription$$Parcelable createFromParcel(Parcel parcel)
            {
                return new Subscription$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public Subscription$$Parcelable[] newArray(int i)
            {
                return new Subscription$$Parcelable[i];
            }

    }
;

    public static Subscription read(Parcel parcel, IdentityCollection identitycollection)
    {
        int j = parcel.readInt();
        // A key already present means an earlier occurrence in this Parcel. If its slot is still
        // reserved, the object is still being built and a loop is reported.
        if(identitycollection.containsKey(j))
        {
            if(identitycollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Subscription)identitycollection.get(j);
            }
        }
        // The new Subscription is stored under a reserved slot before any field is read.
        int i = identitycollection.reserve();
        Subscription subscription = new Subscription();
        identitycollection.put(i, subscription);
        subscription.setStripeRef(parcel.readString());
        // A negative flag gives null and skips readLong. Otherwise the following long is read,
        // which mirrors write's 1 or -1 flag.
        subscription.setEndDate(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        subscription.setPatientId(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        subscription.setCreated(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        subscription.setId(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        subscription.setCardBrand(parcel.readString());
        subscription.setType(parcel.readString());
        subscription.setCardNumber(parcel.readString());
        subscription.setStartDate(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        subscription.setStatus(parcel.readString());
        subscription.setGroup(parcel.readString());
        // Links the key read first to the finished instance, so later copies of that key return
        // it.
        identitycollection.put(j, subscription);
        return subscription;
    }
}
