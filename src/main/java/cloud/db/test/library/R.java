package cloud.db.test.library;

public final class R {
  private R() {}
}
