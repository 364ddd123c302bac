/*
 * Shows a static screen describing the app, its data collection, advertising and support contact.
 * onCreate inflates the layout, sets up the action bar with an up arrow and a title, then renders
 * one hard-coded HTML string into an HtmlTextView. onOptionsItemSelected closes the screen when
 * that up arrow is pressed. The two methods share no fields; they are tied only through the action
 * bar's home item.
 */
package com.example.horizontallist;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Holds no fields, so all content is rebuilt inside onCreate each time the activity is created,
 * for example again after a rotation recreates it.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call runs before anything else so AppCompat can set up its delegate and
        // theme before the layout is inflated.
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below; otherwise the html_text lookup returns
        // null and the setHtml call would throw.
        setContentView(R.layout.about);

        // getSupportActionBar returns null when the activity's theme has no action bar, so the up
        // arrow and title are configured only when one exists; without it the screen still
        // renders, just with no back arrow.
        if (getSupportActionBar() != null){
            // Shows the up arrow, whose clicks reach onOptionsItemSelected with the
            // android.R.id.home id handled there.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title comes from a string resource, so it follows the device locale, unlike the
            // body text below, which is fixed in the code.
            getSupportActionBar().setTitle(R.string.Menu_about);
        }

        HtmlTextView htmlTextView = findViewById(R.id.html_text);
        // The whole page is one concatenated string literal, so changing the text means editing
        // this call and rebuilding. setHtml turns the markup into styled text for the view. The
        // HtmlResImageGetter would resolve img tags to the app's drawable resources, but the
        // markup has no img tags, so it is never asked for an image.
        htmlTextView.setHtml("<html>\n" +
                        "   <head>\n" +
                        "      <div class=\\\"container clearfix\\\">\n" +
                        "         <main class=\\\"content\\\">\n" +
                        "            <ul>\n" +
                        "               <li>Название приложения: <b>Открытки на все случаи жизни</b></li>\n" +
                        "               <li>Автор: CardStudio</li>\n" +
                        "               <li>Ссылка на страницу <a href='https://play.google.com/store/apps/details?id=com.example.greet'>Google Play</a></li>\n" +
                        "            </ul>\n" +
                        "            <br> \n" +
                        "            <p>Мы собираем некоторые данные, чтобы сделать приложение 'Открытки на все случаи жизни' еще лучше. Мы анализируем поведение пользователей внутри приложения 'Открытки на все случаи жизни', чтобы вносить корректировки и улучшения в интерфейс приложения, а также удобство новых функции и возможностей." +
                        "Мы используем аналитику для отслеживания источников установок.</p>\n" +
                        "            <p>Приложение 'Открытки на все случаи жизни' собирает анонимные данные об использовании. Эти данные не включают в себя ваши оригинальные идентификационные номера устройства, вашу личность или ваши личные данные, если они не предоставлены вами напрямую в открытой форме.</p>\n" +
                        "            <br> \n" +
                        "            <h3>Мы собираем и анализируем данные с помощью проверенных и надежных сервисов:</h3>\n" +
                        "            <br> \n" +
                        "            <ol>\n" +
                        "               <li><a href='https://www.google.com/policies/privacy/' target='_blank'>Google Play Services</a></li>\n" +
                        "               <li><a href='https://support.google.com/admob/answer/6128543?hl=en' target='_blank'>AdMob</a></li>\n" +
                        "               <li><a href='https://firebase.google.com/policies/analytics' target='_blank'>Firebase Analytics</a></li>\n" +
                        "               <li><a href='https://yandex.ru/legal/confidential/' target='_blank'>AppMetrica</a></li>\n" +
                        "            </ol>\n" +
                        "            <br> \n" +
                        "            <h3>Какие данные мы собираем и анализируем</h3>\n" +
                        "            <br> \n" +
                        "            <ol>\n" +
                        "               <li>Тип устройства (планшет, смартфон и так далее)</li>\n" +
                        "               <li>Технические характеристики устройства (объем оперативной памяти, версия операционной системы и так далее)</li>\n" +
                        "               <li>Количество повторных запусков приложения на устройстве</li>\n" +
                        "               <li>Поведение пользователя в приложении (нажатие на кнопки, скроллинг и так далее)</li>\n" +
                        "               <li>Время сессии в приложении</li>\n" +
                        "               <li>Источник установки (откуда пользователь узнал о приложении и установил его)</li>\n" +
                        "               <li>Язык и местоположение устройства (мы узнаем только Страну, без области и города)</li>\n" +
                        "            </ol>\n" +
                        "            <br> \n" +
                        "            <h3>Какие данные мы НЕ собираем и не анализируем</h3>\n" +
                        "            <br> \n" +
                        "            <ol>\n" +
                        "               <li>ip-адрес устройства - мы не сохраняем и не анализируем ваш айпи-адрес</li>\n" +
                        "               <li>Ваши контактные данные и телефонную книгу (ваши контакты)</li>\n" +
                        "               <li>Другие установленные приложения на устройстве</li>\n" +
                        "            </ol>\n" +
                        "            <br> \n" +
                        "            <h3>Использование / взаимодействие</h3>\n" +
                        "            <br> \n" +
                        "            <p>В приложении используются для определения того, какие страницы и функции привлекают наибольшее внимание, поэтому мы можем улучшить эти страницы. Эта информация также позволяет нам предоставлять новые функции и возможности.</p>\n" +
                        "            <br> \n" +
                        "            <h3>Реклама</h3>\n" +
                        "            <br> \n" +
                        "            <p>Приложение 'Открытки на все случаи жизни' может отображать рекламу в разных местах приложения. Эта система может использовать и передавать основную региональную / языковую информацию о вас в систему рекламных баннеров для предоставления вам соответствующих объявлений. В некоторых случаях у нас могут быть соглашения со спонсорами, и мы можем скрыть рекламу в этой ситуации. Даже если реклама может быть скрыта в этой ситуации, мы можем предоставить аналогичную информацию спонсорам или третьим лицам.</p>\n" +
                        "            <br> \n" +
                        "            <h3>Обратная связь и поддержка</h3>\n" +
                        "            <br> \n" +
                        "            <p>Если у вас возникли вопросы или вам необходима помощь от разработчика, пожалуйста пришлите на электронную почту <strong>support@cards.example</strong> письмо с подробным описанием вашей проблемы или вопросом. Мы отвечаем на письма не позже 72 часов с момента обращения.</p>\n" +
                        "         </main>\n" +
                        "      </div>\n" +
                        "      </div></body> \n" +
                        "</html>\n"
                ,new HtmlResImageGetter(htmlTextView));
    }


    /**
     * Only the up arrow gets its own handling here; every other menu item goes straight to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish ends this activity and returns the user to whatever screen lies beneath it in
            // the task, rather than starting a fresh parent activity.
            finish();
        }
        // The superclass result is returned for every item, including home after finish has
        // already run, so this method never itself reports the home click as consumed.
        return super.onOptionsItemSelected(item);
    }
}
