{"album": [
  {"id_album": "AL01", "name_album": "First Album", "id_version": "1", "release_date": "2019-01-16",
   "photo": "album/first_album.png", "popular_album": "1"},
  {"id_album": "AL02", "name_album": "Second Album", "id_version": "2", "release_date": "2020-05-04",
   "photo": "album/second_album.png", "popular_album": "0"}
]}
