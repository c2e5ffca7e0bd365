package lessons.trenirovki.doma;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Urok04 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.urok04);
    }

    /**
     * Without flags this pushes another MainActivity, so its onCreate, SDK setup and launch count
     * run again.
     */
    public void back(View v){
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
    }
}
