package com.elbedex.magnifyingglass.magnifier.flashlight.helper

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Emits true or false as networks appear and vanish, false only once none is left; the value stays
 * null until the first callback fires.
 */
class CheckConnection(private val cm: ConnectivityManager) : LiveData<Boolean>() {
    private val networks = HashSet<Network>()


    //register network
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)

            //post value
            networks.add(network)
            postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)

            //post value
            networks.remove(network)
            postValue(networks.isNotEmpty())
        }
    }
    constructor(application: Application) : this(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {}
    /**
     * Called when observers go from none to some; onInactive unregisters, so register and
     * unregister calls stay balanced.
     */
    override fun onActive() {
        super.onActive()

        //get builder
        val builder = NetworkRequest.Builder()

        //start listening for network changes
        cm.registerNetworkCallback(builder.build(), networkCallback)
    }

    override fun onInactive() {
        super.onInactive()

        //stop listening for network changes
        cm.unregisterNetworkCallback(networkCallback)
        networks.clear()
    }

}
