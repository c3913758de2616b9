package com.zentetix.qure.data.model.patient.converter;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.parceler.Parcels;
import org.parceler.TypeRangeParcelConverter;

/**
 * Parcels a RealmList element by element through each element's generated $$Parcelable. A null
 * list is written as -1 and read back as an empty list.
 */
public class RealmListParcelConverter
        implements TypeRangeParcelConverter<RealmList<? extends RealmObject>, RealmList<? extends RealmObject>> {

    private static final int NULL = -1;

    @Override
    public void toParcel(RealmList<? extends RealmObject> input, Parcel parcel) {
        parcel.writeInt(input == null ? NULL : input.size());
        if (input != null) {
            for (RealmObject item : input) {
                // A Realm proxy (io.realm.*) is wrapped as its model class, as @Parcel(implementations) maps it.
                Class type = item.getClass();
                while (type.getName().startsWith("io.realm.")) {
                    type = type.getSuperclass();
                }
                parcel.writeParcelable(Parcels.wrap(type, item), 0);
            }
        }
    }

    @Override
    public RealmList fromParcel(Parcel parcel) {
        int size = parcel.readInt();
        RealmList list = new RealmList();
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = parcel.readParcelable(getClass().getClassLoader());
            list.add((RealmObject) Parcels.unwrap(parcelable));
        }
        return list;
    }
}
