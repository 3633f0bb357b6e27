/*
 * Value key for an ad slot, compared by format, index and unit id. format is always BANNER, so two
 * keys are equal exactly when their index and unit id are equal, with null equal only to null.
 * hashCode combines the same three fields with the factor 31, so equal keys always hash alike.
 */
package app.ui;

import app.manifest.AdSource;

/**
 * Key identifying an ad slot by format, index and unit id.
 */
public final class AdSlotKey {

	public final AdSource format = AdSource.BANNER;
	
	public final Integer index;
	
	public final String unitId;

	public AdSlotKey(Integer index, String unitId) {
		this.index = index;
		this.unitId = unitId;
	}
	
    @Override
	public final boolean equals(Object obj) {
        if (this == obj) { return true; }
    	if (obj == null || getClass() != obj.getClass()) { return false; }
		AdSlotKey other = (AdSlotKey) obj;
		if (this.format != other.format) { return false; }
		if (this.index == null ? other.index != null : !this.index.equals(other.index)) { return false; }
		if (this.unitId == null ? other.unitId != null : !this.unitId.equals(other.unitId)) { return false; }
		return true;
	}
    
    @Override
	public final int hashCode() {
    	int hashCode = this.format != null ? this.format.hashCode() : 0;
        hashCode = hashCode * 31 + (this.index != null ? this.index.hashCode() : 0);
        hashCode = hashCode * 31 + (this.unitId != null ? this.unitId.hashCode() : 0);
        return hashCode;
    }

}
