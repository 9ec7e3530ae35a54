package com.norvalix.guiden.entities;

/**
 * Gson-mapped terrain park of a resort. The app reads none of its fields yet.
 */
public class SkiResortDreampark {
}
