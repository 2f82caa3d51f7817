package is.dorrezo.vedur_flutter;

public final class R {

  private R() {}
}
