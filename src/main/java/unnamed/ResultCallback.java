package unnamed;

public interface ResultCallback {
   void onResult(ResultValue result);
}
