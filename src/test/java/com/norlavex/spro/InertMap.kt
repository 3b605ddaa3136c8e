package com.norlavex.spro

import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Proxy

/** Each call to the map library's objects, by method name with its arguments. */
typealias MapCalls = MutableList<Pair<String, Array<Any?>?>>

/**
 * A map as the map library hands it to onMapReady, with no map service behind it (a test device has no
 * Play services): markers, icons and camera moves are drawn through delegates that do nothing; [calls] get each call.
 */
fun inertMap(calls: MapCalls): GoogleMap {
    BitmapDescriptorFactory.zza(inert(zzi::class.java, calls))
    CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate::class.java, calls))
    return GoogleMap(inert(IGoogleMapDelegate::class.java, calls))
}

/** An object of the map library's [type] that does nothing: each call answers nothing, or such an object. */
@Suppress("UNCHECKED_CAST")
private fun <T> inert(type: Class<T>, calls: MapCalls): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls += method.name to args
        when (val answer = method.returnType) {
            Void.TYPE -> null
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Long.TYPE -> 0L
            else -> if (answer.isInterface) inert(answer, calls) else null
        }
    } as T
