/*
 * Wraps a Role so it can pass through an Android Parcel, writing its fields as a fixed sequence
 * and building a new Role from that sequence. write and read share an IdentityCollection that
 * gives each instance an integer key, so a Role met twice in one pass is written once and read
 * back as the same object. Both methods must keep the same field order, because the Parcel stores
 * no field names.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Role$$Parcelable
    implements Parcelable, ParcelWrapper<Role>
{


    /**
     * The wrapped instance, which getParcel returns unchanged.
     */
    private Role role;

    public Role$$Parcelable(Role role)
    {
        this.role = role;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(role, parcel, i, new IdentityCollection());
    }

    public static void write(Role role, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // The flags argument is reused to hold the identity key. Any value other than -1 means
        // this Role was already written in this pass, so only its key is written.
        i = identitycollection.getKey(role);
        if(i != -1)
        {
            parcel.writeInt(i);
            return;
        }
        parcel.writeInt(identitycollection.put(role));
        // A nullable boxed value is written as a flag and then the value. deleted=true writes 1
        // then 1, and null writes only -1.
        if(role.getDeleted() != null)
        {
            parcel.writeInt(1);
            parcel.writeInt(role.getDeleted().booleanValue() ? 1 : 0);
        } else
        {
            parcel.writeInt(-1);
        }
        parcel.writeString(role.getCode());
        if(role.getCreated() != null)
        {
            parcel.writeInt(1);
            parcel.writeDouble(role.getCreated().doubleValue());
        } else
        {
            parcel.writeInt(-1);
        }
        (new RealmListParcelConverter()).toParcel(role.getPermissions(), parcel);

        parcel.writeString(role.getName());
        parcel.writeString(role.getDescription());
        if(role.getId() != null)
        {
            parcel.writeInt(1);
            parcel.writeLong(role.getId().longValue());
        } else
        {
            parcel.writeInt(-1);
        }
    }

    public Role getParcel()
    {
        return role;
    }

    public static final Parcelable.Creator<Role$$Parcelable> CREATOR = new Parcelable.Creator<Role$$Parcelable>() {

            public Role$$Parcelable createFromParcel(Parcel parcel)
            {
                return new Role$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public Role$$Parcelable[] newArray(int i)
            {
                return new Role$$Parcelable[i];
            }

    }
;

    public static Role read(Parcel parcel, IdentityCollection identitycollection)
    {
        int j = parcel.readInt();
        // A known but still reserved key means this Role is still being built, which is reported
        // as a loop.
        if(identitycollection.containsKey(j))
        {
            if(identitycollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Role)identitycollection.get(j);
            }
        }
        // The empty Role is stored under a reserved slot before its fields are read.
        int i = identitycollection.reserve();
        Role role = new Role();
        identitycollection.put(i, role);
        role.setDeleted(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        role.setCode(parcel.readString());
        role.setCreated(parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble()));
        role.setPermissions(new RealmListParcelConverter().fromParcel(parcel));

        role.setName(parcel.readString());
        role.setDescription(parcel.readString());
        role.setId(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        // Links the key from the Parcel to this instance so later occurrences return it.
        identitycollection.put(j, role);
        return role;
    }
}
