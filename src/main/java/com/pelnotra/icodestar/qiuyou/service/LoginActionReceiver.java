/*
 * Receiver that AcService registers for the dologin and dologout actions. On dologin it reads the
 * userName, password and httpPostId extras and passes them to AcService.login; it takes no action
 * on any other action, dologout included.
 */
package com.pelnotra.icodestar.qiuyou.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginActionReceiver extends BroadcastReceiver {
    final AcService service;

    LoginActionReceiver(AcService service) {
        this.service = service;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getAction();

        System.out.println("vk action: " + command);


        if ("com.pelnotra.icodestar.qiuyou.intent.action.dologin".equals(command)) {
            String user = intent.getStringExtra("userName");
            String pwd = intent.getStringExtra("password");
            String httpPostIdTemp = intent.getStringExtra("httpPostId");
            service.login(user, pwd, httpPostIdTemp);
        }

    }
}
