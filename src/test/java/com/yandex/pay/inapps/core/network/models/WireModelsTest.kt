/*
 * Pins the wire format of PaymentToken and several network models. Each value must encode to an
 * exact JSON string with its snake_case keys and decode back to an equal value. PaymentToken must
 * also round-trip through an Android Parcel and keep value-based equality. A decode that uses a
 * camelCase key in place of a snake_case one must throw SerializationException.
 */
package com.yandex.pay.inapps.core.network.models

import android.os.Parcel
import com.yandex.pay.inapps.base.api.token.PaymentToken
import com.yandex.pay.inapps.core.network.models.cashback.ButtonCashbackDto
import com.yandex.pay.inapps.core.network.models.frontback.InitPaymentTokenizationRequestDto
import com.yandex.pay.inapps.core.network.models.frontback.SupplyPaymentDataResponseDto
import com.yandex.pay.inapps.core.network.models.frontback.SupplyPaymentDataRequestDto
import com.yandex.pay.inapps.core.network.models.trust.tokenization.TokenizeContextDto
import com.yandex.pay.inapps.core.network.models.trust.tokenization.TokenizeResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WireModelsTest {

    /**
     * Checks both directions. Encoding must match the string exactly, key order included, and
     * decoding must give a value equal to the original, so the models need structural equality.
     */
    private fun <T> assertWire(serializer: KSerializer<T>, value: T, json: String) {
        assertEquals(json, Json.encodeToString(serializer, value))
        assertEquals(value, Json.decodeFromString(serializer, json))
    }

    @Test
    fun `a payment token survives a parcel and JSON, and equal values are equal tokens`() {
        // The token is written to a freshly obtained Parcel, and the read position is rewound to 0
        // before CREATOR reads it back. Without the rewind, reading would start past the written
        // data.
        val parcel = Parcel.obtain()
        PaymentToken("t1").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertEquals(PaymentToken("t1"), PaymentToken.CREATOR.createFromParcel(parcel))
        assertWire(PaymentToken.serializer(), PaymentToken("t1"), """{"value":"t1"}""")
        // Equal values must hash the same and different values must compare unequal, which sets
        // maps and comparisons by value rather than by instance.
        assertEquals(PaymentToken("t1").hashCode(), PaymentToken("t1").hashCode())
        assertNotEquals(PaymentToken("t1"), PaymentToken("t2"))
    }

    @Test
    fun `wire models use their snake_case keys, and a missing key fails`() {
        // The nested payment method data encodes as a JSON object, and bind_card is written as a
        // boolean literal, not a string.
        assertWire(
            SupplyPaymentDataRequestDto.serializer(),
            SupplyPaymentDataRequestDto("p", SupplyPaymentDataRequestDto.NewCard("new_card", "d", "c", true)),
            """{"purchase_token":"p","payment_method_data":{"method":"new_card","data_token":"d","cvn_token":"c","bind_card":true}}""",
        )
        assertWire(InitPaymentTokenizationRequestDto.serializer(), InitPaymentTokenizationRequestDto("p"), """{"purchase_token":"p"}""")
        // Constructor arguments map in order to uid, login_id, op and op_id, as the encoded string
        // shows.
        assertWire(TokenizeContextDto.serializer(), TokenizeContextDto("u", "l", "o", "i"), """{"uid":"u","login_id":"l","op":"o","op_id":"i"}""")
        assertWire(TokenizeResult.serializer(), TokenizeResult("m", "s"), """{"pmd":"m","psd":"s"}""")
        assertWire(SupplyPaymentDataResponseDto.serializer(), SupplyPaymentDataResponseDto("ok", "m"), """{"status":"ok","message_code":"m"}""")
        assertWire(ButtonCashbackDto.serializer(), ButtonCashbackDto("food"), """{"category":"food"}""")

        // messageCode is not the wire name. With the default Json configuration it is an unknown
        // key and message_code is absent, and either makes decoding throw.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(SupplyPaymentDataResponseDto.serializer(), """{"status":"ok","messageCode":"m"}""")
        }
    }
}
