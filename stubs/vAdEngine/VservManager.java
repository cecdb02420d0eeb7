/*
 * Stand-in for the ad SDK's VservManager. The ad service is not rebuilt here: this class shows no
 * ad, and play goes on with the game on screen.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public VservManager(MIDlet midlet, Hashtable config) {
	}
}
