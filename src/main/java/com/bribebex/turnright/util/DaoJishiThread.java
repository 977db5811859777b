/*
 * Counts down once a second from 60 on whatever thread runs it, sending each value to a Handler as
 * message 180 with the button as obj and the seconds left in arg1.
 */
package com.bribebex.turnright.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class DaoJishiThread implements Runnable {
    private Handler handler;
    private int mills;
    private boolean going = true;
    private Activity ac;
    private Button tv_click;

    public DaoJishiThread(Handler handler, Activity ac, Button tv_click) {
        this.handler = handler;
        mills = 60;
        this.ac = ac;
        this.tv_click = tv_click;

    }

    public boolean isGoing() {
        return going;
    }

    public void setGoing(boolean going) {
        this.going = going;
    }

    public void run() {
        while (going) {
            // Messages carry 59 down to 0, with 0 sent twice: the pass that finds 0 clears going
            // but still sends before exiting; setGoing(false) stops it after the current sleep.
            if (mills > 0) {
                mills--;
            } else {

                going = false;

            }
            Message msg = new Message();
            msg.what = 180;
            msg.obj = tv_click;
            msg.arg1 = mills;
            handler.sendMessage(msg);

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {

            }
        }

    }
}
