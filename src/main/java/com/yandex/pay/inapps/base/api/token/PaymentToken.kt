package com.yandex.pay.inapps.base.api.token

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public class PaymentToken(
    public val value: String
) : Parcelable {

    /**
     * Yields the raw token string itself, so string templates and concatenation with a
     * PaymentToken give that value.
     */
    override fun toString(): String = value

    /**
     * Equality and hashCode depend only on value, so tokens with the same string match as equal
     * map keys.
     */
    override fun equals(other: Any?): Boolean {
        return other is PaymentToken && value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun describeContents(): Int = 0

    /**
     * Writes only the value string, which CREATOR reads back as the single field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentToken> = object : Parcelable.Creator<PaymentToken> {
            override fun createFromParcel(parcel: Parcel): PaymentToken {
                // The !! throws if the parcel holds a null string at this position.
                return PaymentToken(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PaymentToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
