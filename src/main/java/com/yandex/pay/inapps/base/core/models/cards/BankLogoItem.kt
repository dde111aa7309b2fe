/*
 * Declares an empty public class with no state or members.
 */
package com.yandex.pay.inapps.base.core.models.cards

public class BankLogoItem
