package com.eq4096.up.vivoad;

import android.os.Handler;
import android.os.Looper;

import com.eq4096.up.debug.debug;

public class LoadThread extends Thread {

    public boolean running = false;
    public Runnable loader = null;
    public int time = 0;

    public LoadThread(Runnable loader, int time)
    {
        this.loader = loader;
        this.time = time;
    }

    public void start_loader()
    {
        // running must be true before start(), or run() exits at once. A Thread can be started
        // only once.
        running = true;
        start();
    }

    public void stop_loader()
    {
        if(running)
        {
            synchronized (this) {
                // running is cleared at once, so the loop ends after its current post; a thread
                // parked in wait() is woken to see it.
                running = false;
                if (Thread.State.TIMED_WAITING == getState() || Thread.State.WAITING == getState()) {
                    notify();
                }
            }
        }
    }

    public void resume_loader()
    {
        synchronized (this)
        {
            // Waking early makes the next loader post happen now instead of after the full
            // interval.
            if(Thread.State.TIMED_WAITING==getState() || Thread.State.WAITING==getState())
            {
                notify();
            }
        }
    }

    @Override
    public void run() {
        while(running)
        {
            debug.out("run loader");
            try
            {
                // post the loader to the UI thread, then wait for the interval or a wake-up
                Handler mainhandler = new Handler(Looper.getMainLooper());
                mainhandler.post(loader);
                synchronized(this)
                {
                    // time is in milliseconds. A value of 0 waits until notified.
                    wait(time);
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
}
