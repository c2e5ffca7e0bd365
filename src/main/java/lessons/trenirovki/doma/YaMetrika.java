/*
 * An Application subclass that runs once per process before any activity. It builds an AppMetrica
 * config from a fixed API key, activates the SDK with the application context, and enables
 * automatic activity tracking.
 */
package lessons.trenirovki.doma;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class YaMetrika extends Application  {
    @Override
    public void onCreate() {
        super.onCreate();
        // Создание расширенной конфигурации библиотеки.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build();
// Инициализация AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
// Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
