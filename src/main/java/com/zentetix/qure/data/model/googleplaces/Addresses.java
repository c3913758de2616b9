/*
 * Holds one place suggestion: a place ID plus primary and secondary text. Equality and hashing use
 * only the primary text, so two suggestions with the same primary text count as equal in sets and
 * maps.
 */
package com.zentetix.qure.data.model.googleplaces;

public class Addresses {

    private CharSequence placeId;
    private CharSequence primary;
    private CharSequence secondary;

    public Addresses(CharSequence placeId, CharSequence primary, CharSequence secondary) {
        this.placeId= placeId;
        this.primary = primary;
        this.secondary = secondary;
    }

    public CharSequence getPlaceId() {
        return placeId;
    }

    public void setPlaceId(CharSequence placeId) {
        this.placeId = placeId;
    }

    public CharSequence getPrimary() {
        return primary;
    }

    public void setPrimary(CharSequence primary) {
        this.primary = primary;
    }

    public CharSequence getSecondary() {
        return secondary;
    }

    public void setSecondary(CharSequence secondary) {
        this.secondary = secondary;
    }

    @Override
    public int hashCode() {
        // The result is 31 plus the primary text's hash, or just 31 when primary is null.
        int hash = 31;
        if(this.primary != null){
            hash += this.primary.hashCode();
        }
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        // Only the primary text is compared; placeId and secondary are ignored, which matches
        // hashCode.
        if(o instanceof Addresses){
            return this.primary.equals(((Addresses)o).primary);
        }
        else{
           return false;
        }
    }
}
