/*
 * The market QR outlet registration, opened from main menu 37: the QR outlet entry form
 * (MQROutletEntryFormActivity) under the name the menu gives it.
 */
package com.norlavex.spro.mqr

class MQROutletRegistrationActivity : MQROutletEntryFormActivity()
