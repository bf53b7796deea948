{"album_song": [
  {"id_song_album": "1", "id_song": "S001", "id_album": "AL01", "track": "01"},
  {"id_song_album": "2", "id_song": "S002", "id_album": "AL01", "track": "02"},
  {"id_song_album": "3", "id_song": "S003", "id_album": "AL02", "track": "01"}
]}
