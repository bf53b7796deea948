{"app": [
  {"id_app": "APP01", "name_app": "Lyrics Quiz", "link": "market://details?id=example.quiz", "icon_app": "app/quiz.png"},
  {"id_app": "APP02", "name_app": "Guitar Tabs", "link": "market://details?id=example.tabs", "icon_app": "app/tabs.png"}
]}
