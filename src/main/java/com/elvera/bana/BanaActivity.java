/*
 * Launch activity that inherits all behavior from TiRootActivity without overrides.
 */
package com.elvera.bana;

import org.appcelerator.titanium.TiRootActivity;

public final class BanaActivity extends TiRootActivity
{
}
