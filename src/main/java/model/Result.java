package model;

/** The result that the ad SDK's result listeners receive. */
public class Result {
}
