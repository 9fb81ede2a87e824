package com.renbeto.kidsphone2;

/**
 * The game behind the Santa icon.
 */
public class MainGame2 extends MainGame {
}
