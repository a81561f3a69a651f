/*
 * Declares an Activity subclass with an empty body, so it adds no behavior.
 */
package com.dortavel;

import android.app.Activity;

public class MyHomeFragment extends Activity {

}
