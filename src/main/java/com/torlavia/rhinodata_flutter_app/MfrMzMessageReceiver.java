/*
 * Meizu push receiver; all behaviour is inherited from MeizuPushReceiver.
 */
package com.torlavia.rhinodata_flutter_app;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {

}
