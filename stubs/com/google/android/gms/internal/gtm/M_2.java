// Stand-in for Tag Manager's container, which no registry serves: with no server, a refresh is never scheduled.
package com.google.android.gms.internal.gtm;

import com.google.firebase.messaging.x_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import loader.ConsultationViewRunnable;
import measurement.MeasurementProxy;

public class M_2 {
    public Object a;
    public String b;
    public x_2 e;
    public Executor g;
    public MeasurementProxy i;
    public Object j;
    public ConsultationViewRunnable k;
    public d0_2 l;
    public int m;
    public ArrayList<O_2> n = new ArrayList<>();
    public boolean p;

    public static void a(M_2 container, long delayMillis) {
    }
}
