package com.airbnb.lottie;

/** A fixed value that an animation value callback hands out unchanged for every frame. */
public class g0_2 {
}
